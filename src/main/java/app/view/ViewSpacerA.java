/*
 * Subclasses J_2 without adding any members, and cannot itself be extended.
 */
package app.view;

import S.J_2;

public final class ViewSpacerA extends J_2 {
}
