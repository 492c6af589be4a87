package app.board.model;

/** One entry of the user's candy history: the amount (level) in its colour, the reason and the date. */
public final class Candy {
    public final int id;
    public final int level;
    public final String name;
    public final String title;
    public final String color;

    public Candy(int userCandyNo, int userCandyLength, String userCandyReason, String userCandySdate, String userCandyLengthColor) {
        this.id = userCandyNo;
        this.level = userCandyLength;
        this.name = userCandyReason;
        this.title = userCandySdate;
        this.color = userCandyLengthColor;
    }
}
