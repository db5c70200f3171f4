package com.meldelia.levelup.app;

/**
 * Pair of related image and caption resources and their ids.
 */
public final class ResourceIdPair {

    /**
     * Image resource id.
     */
    public final int imageResId;

    /**
     * Caption resource id.
     */
    public final int captionResId;

    /**
     * @param imageResId resource id of the image.
     * @param captionResId resource id of the caption.
     */
    public ResourceIdPair(final int imageResId, final int captionResId) {
        this.imageResId = imageResId;
        this.captionResId = captionResId;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Both ids take part, so pairs that differ in either id usually hash apart; image 2 with
        // caption 5 gives 31 * (31 + 5) + 2 = 1118.
        final int prime = 31;
        int result = 1;
        result = prime * result + captionResId;
        result = prime * result + imageResId;
        return result;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires the exact same class, and then both ids must be equal.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final ResourceIdPair other = (ResourceIdPair) obj;
        if (captionResId != other.captionResId) {
            return false;
        }
        if (imageResId != other.imageResId) {
            return false;
        }
        return true;
    }
}
