/*
 * Both constructors fill the same five fields. bits holds a BitMatrix or an identifier, points
 * holds a ResultPoint array or a page id, layers and dataBlocks double as page index and count,
 * and compact doubles as completed. toString casts according to state, so it formats the page
 * fields only in state 1 and otherwise falls back to Object.toString.
 */
package barcode.aztec;

import com.google.zxing.ResultPoint;

import java.io.Serializable;

import com.google.zxing.common.BitMatrix;

// Shared holder: detection data (state 0) or pager data (state 1).
public final class DecoderResult {
    public final Object bits;
    public final boolean compact;
    public final int dataBlocks;
    public final int layers;
    public final Serializable points;
    /**
     * Starts at 1; only the detection constructor sets it to 0, and the field stays mutable.
     */
    public int state = 1;

    public DecoderResult(BitMatrix bitMatrix, ResultPoint[] resultPoints, boolean z, int i, int i2) {
        this.state = 0;
        this.bits = bitMatrix;
        this.points = resultPoints;
        this.compact = z;
        this.layers = i;
        this.dataBlocks = i2;
    }

    @Override
    public String toString() {
        switch (this.state) {
            case 1:
                return "PagerData{identifier='" + ((String) this.bits) + "', pageIndex=" + this.layers + ", pageId=" + ((String) this.points) + ", count=" + this.dataBlocks + ", completed=" + this.compact + '}';
            default:
                return super.toString();
        }
    }

    public DecoderResult(String identifier, int pageIndex, String pageId, int count, boolean completed) {
        this.bits = identifier;
        this.layers = pageIndex;
        this.points = pageId;
        this.dataBlocks = count;
        this.compact = completed;
    }
}
