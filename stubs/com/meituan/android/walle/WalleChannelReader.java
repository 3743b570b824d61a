/*
 * Replacement written for this project (stubs/): a small stand-in for Walle's channel reader
 * (com.meituan.android.walle), which no registry serves. It reads the channel that a packaging step may
 * have written into the APK Signing Block (entry id 0x71777777, a JSON object with "channel"); an APK
 * without one (as this build makes) gives null.
 */
package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Reads the packaging channel of the running APK.
 */
public final class WalleChannelReader {

    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final long MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"

    private WalleChannelReader() {
    }

    /** The channel, or null when the APK carries none (or cannot be read). */
    public static String getChannel(Context context) {
        if (context == null) {
            return null;
        }
        try {
            String path = context.getApplicationInfo() == null ? null : context.getApplicationInfo().sourceDir;
            if (path == null || !new File(path).isFile()) {
                return null;
            }
            String json = readChannelBlock(new File(path));
            if (json == null) {
                return null;
            }
            String channel = new JSONObject(json).optString("channel", null);
            return channel == null || channel.isEmpty() ? null : channel;
        } catch (Exception e) {
            return null;
        }
    }

    private static String readChannelBlock(File apk) throws IOException {
        try (RandomAccessFile f = new RandomAccessFile(apk, "r")) {
            long length = f.length();
            if (length < 22) {
                return null;
            }
            // End of central directory record: signature 0x06054b50, within the last 64 KiB + 22 bytes.
            int tail = (int) Math.min(length, 0xffff + 22);
            byte[] buf = new byte[tail];
            f.seek(length - tail);
            f.readFully(buf);
            ByteBuffer bb = ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN);
            int eocd = -1;
            for (int i = tail - 22; i >= 0; i--) {
                if (bb.getInt(i) == 0x06054b50) {
                    eocd = i;
                    break;
                }
            }
            if (eocd < 0) {
                return null;
            }
            long cdOffset = bb.getInt(eocd + 16) & 0xffffffffL;
            if (cdOffset < 32 || cdOffset > length) {
                return null;
            }
            // Signing block footer: size (8) + magic (16), right before the central directory.
            ByteBuffer footer = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN);
            f.seek(cdOffset - 24);
            f.readFully(footer.array());
            if (footer.getLong(8) != MAGIC_LO || footer.getLong(16) != MAGIC_HI) {
                return null;
            }
            long blockSize = footer.getLong(0);
            if (blockSize < 24 || blockSize > cdOffset - 8 || blockSize > Integer.MAX_VALUE) {
                return null;
            }
            long blockStart = cdOffset - blockSize - 8;
            ByteBuffer block = ByteBuffer.allocate((int) (blockSize - 24)).order(ByteOrder.LITTLE_ENDIAN);
            f.seek(blockStart + 8);
            f.readFully(block.array());
            while (block.remaining() >= 12) {
                long pairLength = block.getLong();
                if (pairLength < 4 || pairLength > block.remaining()) {
                    return null;
                }
                int id = block.getInt();
                int valueLength = (int) (pairLength - 4);
                if (id == CHANNEL_BLOCK_ID) {
                    byte[] value = new byte[valueLength];
                    block.get(value);
                    return new String(value, StandardCharsets.UTF_8);
                }
                block.position(block.position() + valueLength);
            }
            return null;
        }
    }
}
