package models;

/**
 * Bean of MenuItem for Menu items
 */

public class MenuItems {
    /**
     * Public fields with no accessors; callers read and write them directly.
     */
    public String image;
    public String title;
}
