/*
 * Turns the int codes of the dependency node types into readable names, for logs and debugging
 * only.
 */
package dependency;

/**
 * Names of the dependency node types, kept as ints numbered from 1.
 */
public final class NodeTypes {
    private NodeTypes() {
    }

    /**
     * Maps 1 to 8 to names; for example, 4 gives "LEFT". Zero, negatives and anything above 8 give
     * the text "null", not a null reference.
     */
    public static String name(int type) {
        switch (type) {
            case 1:
                return "UNKNOWN";
            case 2:
                return "HORIZONTAL_DIMENSION";
            case 3:
                return "VERTICAL_DIMENSION";
            case 4:
                return "LEFT";
            case 5:
                return "RIGHT";
            case 6:
                return "TOP";
            case 7:
                return "BOTTOM";
            case 8:
                return "BASELINE";
            default:
                return "null";
        }
    }
}
