/*
 * Immutable record of one history entry, filled from caller values without checks.
 */
package app.board.model;

/** One entry of the user's candy history: the amount in its colour, the reason and the date. */
public final class Candy {
    public final int userCandyNo;
    /**
     * The amount is an int; its display colour is a separate string field.
     */
    public final int userCandyLength;
    public final String userCandyReason;
    /**
     * The date stays a string exactly as given and is never parsed here.
     */
    public final String userCandySdate;
    public final String userCandyLengthColor;

    public Candy(int userCandyNo, int userCandyLength, String userCandyReason, String userCandySdate, String userCandyLengthColor) {
        this.userCandyNo = userCandyNo;
        this.userCandyLength = userCandyLength;
        this.userCandyReason = userCandyReason;
        this.userCandySdate = userCandySdate;
        this.userCandyLengthColor = userCandyLengthColor;
    }
}
