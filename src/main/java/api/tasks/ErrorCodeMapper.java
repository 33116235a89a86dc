/*
 * Translates a server status code string into the integer error code carried by RedeemFailEvent;
 * for example, "VMPSSTS0027" yields 3.
 */
package api.tasks;

public class ErrorCodeMapper {

    /**
     * "VMPSSTS0030" and any unlisted code fall through to 4. A null argument throws
     * NullPointerException, because a switch on a String dereferences it.
     */
    public static int mapStatusCode(String statusCode) {
        switch (statusCode) {
            case "VMPSSTS0026":
                return 2;

            case "VMPSSTS0027":
                return 3;

            case "VMPSSTS0028":
                return 5;

            case "VMPSSTS0029":
                return 6;

            case "VMPSSTS0129":
                return 11;

            case "VMPSSTS0037":
                return 7;

            case "VMPSSTS0126":
                return 10;

            case "VMMWSTS0002":
                return 14;

            case "VMMWSTS0013":
                return 15;

            case "VMPSSTS0035":
                return 12;

            case "VMMWSTS0004":
                return 13;

            case "VMPSSTS0135":
                return 18;

            case "VMPSSTS0030":
            default:
                return 4;
        }
    }

}
