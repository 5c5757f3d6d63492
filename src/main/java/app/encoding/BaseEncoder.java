/*
 * Skeleton for turning a byte stream into printable text one line at a time. encodeStream reads
 * blocks of getBytesPerLine bytes and writes the subclass's line prefix for each. It then hands
 * the block to encodeAtom in chunks of getBytesPerAtom bytes and writes a newline after each full
 * line. A short or empty read ends the loop, and the buffer suffix is written after it. encode
 * runs the same path over in-memory streams. writeNewLine writes through out, the PrintStream that
 * setOutput builds at the start of encodeStream, not through its stream argument.
 */
package app.encoding;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;

/**
 * 将二进制流编码成可打印字符的超类。
 */
public abstract class BaseEncoder {

    /**
     * Null until setOutput runs, so writeNewLine fails if called outside encodeStream.
     */
    public PrintStream out;

    public BaseEncoder() {
    }

    /**
     * 返回每一行的字节数，即每次读取的缓冲区大小。
     */
    public abstract int getBytesPerLine();

    /**
     * 返回每次编码的字节数。
     */
    public abstract int getBytesPerAtom();

    /**
     * 编码每一行之前写入前缀。
     */
    public void encodeLinePrefix(OutputStream outputStream, int i) {
    }

    /**
     * 全部编码之后写入后缀。
     */
    public void encodeBufferSuffix(OutputStream outputStream) {
    }

    public void setOutput(OutputStream outputStream) {
        this.out = new PrintStream(outputStream);
    }

    /**
     * Ignores its argument and prints the platform line separator through out.
     */
    public void writeNewLine(OutputStream outputStream) {
        this.out.println();
    }

    /**
     * 编码 b 中从 off 开始的 len 个字节。
     */
    public abstract void encodeAtom(OutputStream outputStream, byte[] b, int off, int len)
            throws IOException;

    /**
     * 读取最多 tmpbuf.length 个字节
     *
     * @return 返回值 实际读取的字节数
     */
    public int readBlock(InputStream inputStream, byte tmpbuf[]) throws IOException {
        int i = 0;
        // Reads one byte per call and stops early at end of stream. A result below tmpbuf.length
        // therefore means the input has run out.
        for (; i < tmpbuf.length; i++) {
            int j = inputStream.read();
            if (j == -1) break;
            tmpbuf[i] = (byte) j;
        }
        return i;
    }

    /**
     * 对从输入流读取的所有字节进行编码，并将其写入输出流。
     */
    public void encodeStream(InputStream inputStream, OutputStream outputStream)
            throws IOException {
        byte tmpbuf[] = new byte[this.getBytesPerLine()];
        int numberOfBytesRead = 0;

        this.setOutput(outputStream);

        do {
            numberOfBytesRead = this.readBlock(inputStream, tmpbuf);
            // Empty input stops here at once, with no prefix. So does input whose length is an
            // exact multiple of the line size, after its last full line.
            if (numberOfBytesRead == 0) {
                break;
            }

            this.encodeLinePrefix(outputStream, numberOfBytesRead);
            // Example: with 4 bytes per atom and 10 bytes read, atoms start at 0, 4 and 8, and the
            // last one is encoded with len 2 because 8 + 4 exceeds 10.
            for (int j = 0; j < numberOfBytesRead; j += this.getBytesPerAtom()) {
                if ((j + this.getBytesPerAtom()) <= numberOfBytesRead) {
                    this.encodeAtom(outputStream, tmpbuf, j, this.getBytesPerAtom());
                } else {
                    this.encodeAtom(outputStream, tmpbuf, j, (numberOfBytesRead) - j);
                }
            }
            // A partial line is always the last, so no newline follows it. A full line always gets
            // a newline, even when it is the last. Example: 20 bytes with 10-byte lines give two
            // lines, two newlines and then an empty read.
            if (numberOfBytesRead < this.getBytesPerLine()) {
                break;
            } else {
                this.writeNewLine(outputStream);
            }
        } while (true);

        this.encodeBufferSuffix(outputStream);
    }

    /**
     * 对给定的字节数组进行编码。
     */
    public String encode(byte[] b) {
        ByteArrayOutputStream ostream = new ByteArrayOutputStream();
        ByteArrayInputStream istream = new ByteArrayInputStream(b);
        try {
            encodeStream(istream, ostream);
            // ISO-8859-1 maps each byte to exactly one char, so every byte the subclass wrote
            // becomes one character of the result.
            return ostream.toString("8859_1");
        } catch (Exception ex) {
            throw new Error("CharacterEncoder.encode internal error");
        }
    }
}
