package my.com.selmezo.hotlink.model.others;

/**
 * Priced choice whose amount is held as a double but reported in sen; selected
 * starts false so a freshly built list has nothing picked.
 */
public class Denomination {

    private static final long serialVersionUID = -261459840058953642L;

    private double amount;
    private String name;
    private boolean selected = false;

    public double getAmount() {
        return amount;
    }

    public int getAmountInSen() {
        return (int) amount;
    }

    public String getName() {
        return name;
    }
    public boolean isSelected() {
        return selected;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return "Denomination{" +
                "name='" + name + '\'' +
                ", amount=" + amount +
                '}';
    }

    public double getAmountInRinggit() {
        return getAmountInSen() / 100.0;
    }



}
