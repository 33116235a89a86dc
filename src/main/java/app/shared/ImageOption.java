package app.shared;

public enum ImageOption {
    //Fit the image to the target view.
    FIT,
    //Load without a placeholder image.
    NO_PLACEHOLDER,
    //Display the generic blur image placeholder.
    GENERIC_BLUR_PLACEHOLDER,
    //Center-crop the image.
    CENTER_CROP,
    //Use an RGB_565 config in place of the default ARGB_8888.
    LOW_COLOUR
}
