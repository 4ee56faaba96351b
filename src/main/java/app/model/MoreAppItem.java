/*
 * Holds one more-apps entry as three public strings, set once by the constructor.
 */
package app.model;

/**
 * One entry of the more-apps list: its title, image address and store link.
 */
public class MoreAppItem {
    public String title;
    public String imageUrl;
    public String link;

    public MoreAppItem(String title, String imageUrl, String link) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.link = link;
    }
}
