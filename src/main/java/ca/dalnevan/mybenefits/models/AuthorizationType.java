/*
 * The two authorisation kinds that Auth stores through setAuthType.
 */
package ca.dalnevan.mybenefits.models;

public enum AuthorizationType {
    AUTO_AUTH, MDN_LOGIN
}
