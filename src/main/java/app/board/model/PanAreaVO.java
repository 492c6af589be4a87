/*
 * Holds an area's number and display name. Equality, hashing and the printed form all use both
 * fields.
 */
package app.board.model;

public final class PanAreaVO {
    public final int locationNo;
    public final String locationName;

    /**
     * The name comes first, then the number, which is the reverse of the field order.
     */
    public PanAreaVO(String locationName, int locationNo) {
        this.locationNo=locationNo;
        this.locationName=locationName;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PanAreaVO)) {
            return false;
        }
        PanAreaVO panAreaVO = (PanAreaVO) obj;

       // Numbers are compared first. The name is compared null-safely only when the numbers match.
       if (this.locationNo != panAreaVO.locationNo) {
            return false;
        }
        String name = this.locationName;
        String otherName = panAreaVO.locationName;
        return name == null ? otherName == null : name.equals(otherName);
    }

    public final int hashCode() {
        // For locationNo 1 and a null name: (1 + 59) * 59 = 3540, + 43 = 3583.
        int result = (this.locationNo + 59) * 59;
        String name = this.locationName;
        // With locationNo 1 and the name "a" (hash 97): 3540 + 97 = 3637.
        return result + (name == null ? 43 : name.hashCode());
    }

    public String toString() {
        // Prints the number before the name, so the output order differs from the constructor's
        // argument order.
        return "PanAreaVO(locationNo=" + this.locationNo + ", locationName=" + this.locationName + ")";
    }
}
