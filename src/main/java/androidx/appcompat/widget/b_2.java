package androidx.appcompat.widget;

/** Joins a string and a number (pads labels with "0"). */
public class b_2 {
    public static String a(String s, int i) {
        return s + i;
    }
}
