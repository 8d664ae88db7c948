/*
 * Serializable data holder for one wallpaper entry; Firebase mapping ignores any stored properties
 * that have no matching field.
 */
package models;

import com.google.firebase.database.IgnoreExtraProperties;

import java.io.Serializable;

@IgnoreExtraProperties
public class WallpaperItem implements Serializable {
    public String nodeId;
    public String URL;
    public String status;
    public int views;
    
}
