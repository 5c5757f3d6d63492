package app.core;

import app.encoding.BaseEncoder;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Base64 encoder on BaseEncoder: 3 bytes become 4 printable characters, a short last atom is
 * padded with '=', and a line holds 57 bytes (76 characters).
 */
public class ByteEncoder extends BaseEncoder {

    private static final char[] ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    @Override
    public int getBytesPerLine() {
        return 57;
    }

    @Override
    public int getBytesPerAtom() {
        return 3;
    }

    @Override
    public void encodeAtom(OutputStream outputStream, byte[] b, int off, int len) throws IOException {
        int b0 = b[off] & 0xff;
        int b1 = len > 1 ? b[off + 1] & 0xff : 0;
        int b2 = len > 2 ? b[off + 2] & 0xff : 0;
        outputStream.write(ALPHABET[b0 >>> 2]);
        outputStream.write(ALPHABET[((b0 << 4) & 0x30) | (b1 >>> 4)]);
        outputStream.write(len > 1 ? ALPHABET[((b1 << 2) & 0x3c) | (b2 >>> 6)] : '=');
        outputStream.write(len > 2 ? ALPHABET[b2 & 0x3f] : '=');
    }
}
