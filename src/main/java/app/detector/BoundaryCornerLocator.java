/*
 * Finds the four corners of a dark shape in a binary image, starting from a small square around a
 * chosen centre. The constructor fixes that square and rejects it if it reaches the image edge.
 * locateCorners then pushes each side outward until every border line is white, testing lines with
 * hasBlackInRange. From the final box it walks diagonals inward from each box corner with
 * findCornerOnLine, takes the first black pixel as that corner, and returns the four points
 * shifted by one pixel. Every failure throws NotFoundException.
 */
package app.detector;

import com.google.zxing.ResultPoint;
import com.google.zxing.common.detector.MathUtils;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.NotFoundException;

public final class BoundaryCornerLocator {
    public final BitMatrix image;
    public final int width;
    public final int height;
    public final int left;
    public final int right;
    public final int top;
    public final int bottom;

    /**
     * Defaults to a 10-pixel square centred in the image; for a 100x80 image that gives left 45,
     * right 55, top 35, bottom 45.
     */
    public BoundaryCornerLocator(BitMatrix image) throws NotFoundException {
        this(image, 10, image.getWidth() / 2, image.getHeight() / 2);
    }

    public BoundaryCornerLocator(BitMatrix image, int size, int centerX, int centerY) throws NotFoundException {
        this.image = image;
        this.width = image.getWidth();
        this.height = image.getHeight();
        int halfSize = size / 2;
        this.left = centerX - halfSize;
        this.right = centerX + halfSize;
        this.top = centerY - halfSize;
        this.bottom = centerY + halfSize;
        // A box whose bottom equals height or whose right equals width is rejected too, so the
        // search always starts strictly inside the image.
        if (top < 0 || left < 0 || bottom >= height || right >= width) {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    /**
     * Returns true on the first black pixel between start and end, both inclusive; horizontal
     * scans x along row fixed, otherwise y along column fixed, and an empty range returns false.
     */
    public final boolean hasBlackInRange(int start, int end, int fixed, boolean horizontal) {
        for (int i = start; i <= end; i++) {
            if (horizontal) {
                if (image.get(i, fixed)) {
                    return true;
                }
            } else {
                if (image.get(fixed, i)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final ResultPoint[] locateCorners() throws NotFoundException {
        int left = this.left;
        int right = this.right;
        int top = this.top;
        int bottom = this.bottom;
        boolean sizeExceeded = false;
        boolean foundOnBorder = true;
        // A side's found flag turns true the first time it meets black; until then that side keeps
        // moving past white lines to reach the shape, and afterwards it stops at the first
        // all-white line.
        boolean foundLeft = false, foundTop = false, foundBottom = false, foundRight = false;

        // Grow the rectangle until no border line holds a black pixel, or it leaves the image.
        while (foundOnBorder) {
            // A side that grew lengthens the lines the other sides test, so another full round
            // runs whenever any side moved onto black.
            foundOnBorder = false;

            boolean expandRight = true;
            while ((expandRight || !foundRight) && right < width) {
                expandRight = hasBlackInRange(top, bottom, right, false);
                if (expandRight) {
                    right++;
                    foundRight = true;
                    foundOnBorder = true;
                } else if (!foundRight) {
                    right++;
                }
            }
            // A side reaching the image edge means the shape cannot be enclosed, so the loop exits
            // and the method throws.
            if (right >= width) {
                sizeExceeded = true;
                break;
            }

            boolean expandBottom = true;
            while ((expandBottom || !foundBottom) && bottom < height) {
                expandBottom = hasBlackInRange(left, right, bottom, true);
                if (expandBottom) {
                    bottom++;
                    foundBottom = true;
                    foundOnBorder = true;
                } else if (!foundBottom) {
                    bottom++;
                }
            }
            if (bottom >= height) {
                sizeExceeded = true;
                break;
            }

            boolean expandLeft = true;
            while ((expandLeft || !foundLeft) && left >= 0) {
                expandLeft = hasBlackInRange(top, bottom, left, false);
                if (expandLeft) {
                    left--;
                    foundLeft = true;
                    foundOnBorder = true;
                } else if (!foundLeft) {
                    left--;
                }
            }
            if (left < 0) {
                sizeExceeded = true;
                break;
            }

            boolean expandTop = true;
            while ((expandTop || !foundTop) && top >= 0) {
                expandTop = hasBlackInRange(left, right, top, true);
                if (expandTop) {
                    top--;
                    foundTop = true;
                    foundOnBorder = true;
                } else if (!foundTop) {
                    top--;
                }
            }
            if (top < 0) {
                sizeExceeded = true;
                break;
            }
        }

        if (sizeExceeded) {
            throw NotFoundException.getNotFoundInstance();
        }

        // The box width bounds the diagonal search, so each corner tries offsets 1 through
        // maxSize-1.
        int maxSize = right - left;

        ResultPoint leftBottom = null;
        for (int i = 1; i < maxSize; i++) {
            // For offset i the segment runs from i pixels above the bottom-left box corner to i
            // pixels right of it, so i=1 samples from (left, bottom-1); the other three corners
            // mirror this toward their own box corner.
            ResultPoint corner = findCornerOnLine(left, bottom - i, left + i, bottom);
            if (corner != null) {
                leftBottom = corner;
                break;
            }
        }
        if (leftBottom == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        ResultPoint leftTop = null;
        for (int i = 1; i < maxSize; i++) {
            ResultPoint corner = findCornerOnLine(left, top + i, left + i, top);
            if (corner != null) {
                leftTop = corner;
                break;
            }
        }
        if (leftTop == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        ResultPoint rightTop = null;
        for (int i = 1; i < maxSize; i++) {
            ResultPoint corner = findCornerOnLine(right, top + i, right - i, top);
            if (corner != null) {
                rightTop = corner;
                break;
            }
        }
        if (rightTop == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        ResultPoint rightBottom = null;
        for (int i = 1; i < maxSize; i++) {
            ResultPoint corner = findCornerOnLine(right, bottom - i, right - i, bottom);
            if (corner != null) {
                rightBottom = corner;
                break;
            }
        }
        if (rightBottom == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        float rightBottomX = rightBottom.getX();
        float leftBottomX = leftBottom.getX();
        float rightTopX = rightTop.getX();
        float leftTopX = leftTop.getX();
        float rightBottomY = rightBottom.getY();
        float leftBottomY = leftBottom.getY();
        float rightTopY = rightTop.getY();
        float leftTopY = leftTop.getY();

        // The shift directions depend on whether the bottom-right point lies left of the image's
        // horizontal midpoint: with width 100, an x of 40 takes the first set and 60 the second.
        if (rightBottomX < width / 2.0f) {
            return new ResultPoint[]{
                    new ResultPoint(leftTopX - 1, leftTopY + 1),
                    new ResultPoint(leftBottomX + 1, leftBottomY + 1),
                    new ResultPoint(rightTopX - 1, rightTopY - 1),
                    new ResultPoint(rightBottomX + 1, rightBottomY - 1)
            };
        } else {
            return new ResultPoint[]{
                    new ResultPoint(leftTopX + 1, leftTopY + 1),
                    new ResultPoint(leftBottomX + 1, leftBottomY - 1),
                    new ResultPoint(rightTopX - 1, rightTopY + 1),
                    new ResultPoint(rightBottomX - 1, rightBottomY - 1)
            };
        }
    }

    /**
     * Samples distance evenly spaced points from (x0,y0) toward (x1,y1), rounds each to a pixel
     * and returns the first black one; the endpoint itself is never tested, and null means none
     * was black. A unit diagonal has rounded length 1, so it yields one sample.
     */
    public final ResultPoint findCornerOnLine(float x0, float y0, float x1, float y1) {
        int distance = MathUtils.round(MathUtils.distance(x0, y0, x1, y1));
        float stepX = (x1 - x0) / distance;
        float stepY = (y1 - y0) / distance;

        for (int i = 0; i < distance; i++) {
            float x = x0 + i * stepX;
            float y = y0 + i * stepY;
            int ix = MathUtils.round(x);
            int iy = MathUtils.round(y);
            if (image.get(ix, iy)) {
                return new ResultPoint(ix, iy);
            }
        }
        return null;
    }
}
