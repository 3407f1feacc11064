package tp.xz.bean;

import java.io.Serializable;

/** What a caller of the photo picker allows: how many pictures may be chosen, and a camera tile. */
public class ImgOptions implements Serializable {

    /** The most pictures the user may choose; 1 means single choice. */
    public final int maxCount;
    /** Whether a camera tile is offered. The picker has none yet: every caller passes false. */
    public final boolean showCamera;

    public ImgOptions(int maxCount, boolean showCamera) {
        this.maxCount = maxCount;
        this.showCamera = showCamera;
    }
}
