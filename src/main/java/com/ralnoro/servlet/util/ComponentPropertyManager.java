package com.ralnoro.servlet.util;

import jakarta.servlet.http.HttpServletRequest;

/**
 * Tells the components where the web application keeps their images and what they are named.
 */
public class ComponentPropertyManager {

    private final String imageLocation;

    private ComponentPropertyManager(String imageLocation) {
        this.imageLocation = imageLocation;
    }

    /**
     * Returns the manager for a request's web application.
     * @param request the request
     * @return the manager
     */
    public static ComponentPropertyManager getInstance(HttpServletRequest request) {
        return new ComponentPropertyManager(request.getContextPath() + "/images"); //$NON-NLS-1$
    }

    /**
     * Returns the path of the images folder, such as "/tbeans/images".
     * @return the location
     */
    public String getImageLocation() {
        return imageLocation;
    }

    /**
     * Returns the file name of the image with a key, such as "Arrow_Down_Dnd.gif".
     * @param key the key
     * @return the file name
     */
    public String getImageName(String key) {
        return key + ".gif"; //$NON-NLS-1$
    }

    /**
     * Returns the path of an image file.
     * @param image the file name
     * @return the path
     */
    public String getImageURI(String image) {
        return imageLocation + "/" + image; //$NON-NLS-1$
    }
}
