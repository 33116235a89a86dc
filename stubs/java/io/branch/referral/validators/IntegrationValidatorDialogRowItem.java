package io.branch.referral.validators;

/**
 * Stand-in for the Branch SDK's integration-validator dialog row, which the served Branch 5.0.0
 * does not have; the app's merged listeners name it only in branches nothing in the app starts.
 */
public class IntegrationValidatorDialogRowItem {

    public static int i;
}
