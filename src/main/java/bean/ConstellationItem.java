package bean;

/** A sign in the gallery or the pairing grid; selected items show selectedImageRes. */
public class ConstellationItem {
    public String name;
    public String date;
    public int imageRes;
    public int selectedImageRes;
    public boolean selected;

    public ConstellationItem(String name, String date, int imageRes, int selectedImageRes, boolean selected) {
        this.name = name;
        this.date = date;
        this.imageRes = imageRes;
        this.selectedImageRes = selectedImageRes;
        this.selected = selected;
    }
}
