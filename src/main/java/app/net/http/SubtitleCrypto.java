/*
 * Decrypts and unpacks a subtitle archive in one streaming pass. The file is read through an AES
 * decrypting stream, then gunzip, then a minimal tar reader that writes each regular file's data
 * into outDir/key/. cipher derives the key and IV from the digest string, and field reads the
 * NUL-terminated text fields of a 512-byte tar header.
 */
package app.net.http;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import crypto.CryptoUtils;

/**
 * The subtitle archive format: a tar.gz encrypted with AES/CBC/PKCS5Padding, whose key is the
 * first and IV the last 16 characters of CryptoUtils.digest(key). Its files are unpacked flat
 * into outDir/key/.
 */
public final class SubtitleCrypto {

    private SubtitleCrypto() {
    }

    /** Unpacks the archive; false (with nothing or part written) when it cannot be read. */
    public static boolean decrypt(File archive, String key, File outDir) {
        String digest = CryptoUtils.digest(key);
        File target = new File(outDir, key);
        try (InputStream in = new GZIPInputStream(new CipherInputStream(new FileInputStream(archive), cipher(digest)))) {
            DataInputStream tar = new DataInputStream(in);
            byte[] header = new byte[512];
            while (true) {
                tar.readFully(header);
                String name = field(header, 0, 100);
                // A header with an empty name, as in the zero blocks that end a tar, means the
                // archive is complete.
                if (name.isEmpty()) return true;
                // The size field is octal text: "00000001750" parses to 1000.
                long size = Long.parseLong(field(header, 124, 12).trim(), 8);
                byte type = header[156];
                OutputStream out = null;
                // Type '0', or NUL in older tars, marks a regular file. Directories, links and
                // other entries are skipped, but their data blocks are still read.
                if (type == '0' || type == 0) {
                    target.mkdirs();
                    // getName keeps only the last path component, so "subs/en.srt" is written as
                    // target/en.srt.
                    out = new FileOutputStream(new File(target, new File(name).getName()));
                }
                byte[] buf = new byte[512];
                // Data is padded to whole 512-byte blocks: a 1000-byte file takes two blocks,
                // writing 512 bytes and then 488.
                for (long left = size; left > 0; left -= 512) {
                    tar.readFully(buf);
                    if (out != null) out.write(buf, 0, (int) Math.min(512, left));
                }
                if (out != null) out.close();
            }
        } catch (Exception e) {
            // Any failure, such as a wrong key, bad padding, truncated data or a malformed header,
            // ends with false, and files already written stay.
            return false;
        }
    }

    private static Cipher cipher(String digest) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The key and the IV are the UTF-8 bytes of two 16-character slices, so each slice must
        // encode to exactly 16 bytes, as ASCII characters do.
        cipher.init(Cipher.DECRYPT_MODE,
                new SecretKeySpec(digest.substring(0, 16).getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(digest.substring(16, 32).getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }

    /** A NUL-terminated text field of a tar header. */
    private static String field(byte[] header, int offset, int length) {
        int end = offset;
        while (end < offset + length && header[end] != 0) end++;
        // The text is decoded as US-ASCII and ends at the first NUL, or after length bytes when
        // there is none.
        return new String(header, offset, end - offset, StandardCharsets.US_ASCII);
    }
}
