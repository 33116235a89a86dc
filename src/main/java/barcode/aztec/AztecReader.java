/*
 * Decodes an Aztec symbol from a binarized image in up to two passes on one detector: first
 * detect(false) followed by AztecDecoder, then, if that throws, detect(true) followed by the
 * decoder. On success it reports every detected point to an optional result-point callback. It
 * then wraps the text, raw bytes and points in a Result, adding byte segments and the
 * error-correction level when present. Checked reader exceptions leave through a generic rethrow,
 * so decode declares none.
 */
package barcode.aztec;

import barcode.BarcodeFormat;
import barcode.BinaryBitmap;
import barcode.DecodeHintType;
import barcode.Reader;
import barcode.Result;
import barcode.ResultMetadataType;
import barcode.ResultPoint;
import barcode.ResultPointCallback;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;

import decoder.AztecDecoder;
import decoding.DecoderOutput;
import detector.AztecDetector;

import java.util.ArrayList;
import java.util.EnumMap;

public final class AztecReader implements Reader {
    @Override
    public final void reset() {
    }

    @Override
    public final Result decode(BinaryBitmap binaryBitmap, EnumMap map) {
        try {
            // Built once from the black matrix and reused by both detection passes.
            AztecDetector detector = new AztecDetector(binaryBitmap.getBlackMatrix());
            DecoderOutput decoderOutput = null;
            ResultPoint[] resultPoints = null;
            FormatException formatException;
            NotFoundException notFoundException;
            try {
                if (false) {
                    throw (NotFoundException) null;
                }
                if (false) {
                    throw (FormatException) null;
                }
                DecoderResult detected = detector.detect(false);
                resultPoints = (ResultPoint[]) detected.points;
                decoderOutput = new AztecDecoder().decode(detected);
                formatException = null;
                notFoundException = null;
            } catch (NotFoundException e) {
                notFoundException = e;
                formatException = null;
            } catch (FormatException e) {
                formatException = e;
                notFoundException = null;
            }
            // Second attempt with detect(true); if it also fails, the first attempt's error is reported.
            if (decoderOutput == null) {
                try {
                    if (false) {
                        throw (NotFoundException) null;
                    }
                    if (false) {
                        throw (FormatException) null;
                    }
                    DecoderResult detected = detector.detect(true);
                    resultPoints = (ResultPoint[]) detected.points;
                    decoderOutput = new AztecDecoder().decode(detected);
                } catch (NotFoundException | FormatException e) {
                    ReaderException readerException = e;
                    if (notFoundException != null) {
                        throw notFoundException;
                    }
                    if (formatException != null) {
                        throw formatException;
                    }
                    // The second pass's own exception is thrown only when neither first-pass
                    // exception was saved.
                    throw readerException;
                }
            }
            // The hint map is optional; a null map or a missing NEED_RESULT_POINT_CALLBACK hint
            // skips point reporting.
            if (map != null) {
                ResultPointCallback callback = (ResultPointCallback) map.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
                if (callback != null) {
                    ResultPoint[] arr = resultPoints;
                    // resultPoints holds the points of the pass that succeeded; after a failed
                    // first pass, detect(true) has overwritten them.
                    for (ResultPoint resultPoint : arr) {
                        callback.foundPossibleResultPoint(resultPoint);
                    }
                }
            }
            BarcodeFormat format = BarcodeFormat.AZTEC;
            System.currentTimeMillis();
            byte[] rawBytes = (byte[]) decoderOutput.rawBytes;
            String text = decoderOutput.text;
            Result result = new Result(text, rawBytes, resultPoints, format, 0);
            // Byte segments and the error-correction level are attached only when the decoder
            // produced them, so callers must expect either metadata key to be absent.
            ArrayList arrayList = (ArrayList) decoderOutput.byteSegments;
            if (arrayList != null) {
                result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, arrayList);
            }
            String str = (String) decoderOutput.ecLevel;
            if (str != null) {
                result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, str);
            }
            return result;
        } catch (Throwable thrown) {
            // Catches every Throwable, including unchecked ones, and rethrows the same object
            // without wrapping, so callers see the original NotFoundException or FormatException.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked reader exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable passes through with no throws
        // clause; the RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
