// Stand-in for the Wear data layer's DataMap (play-services-wearable): a typed map of the values the
// app puts, which toByteArray and fromByteArray carry through a message.
package com.google.android.gms.wearable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

public class DataMap {
    private static final byte INT = 1;
    private static final byte STRING = 2;

    /**
     * Keeps only ints and Strings, where the library's DataMap also holds longs, booleans, arrays
     * and nested maps.
     */
    private final Map<String, Object> values = new TreeMap<>();

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public int getInt(String key) {
        Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : 0;
    }

    public String getString(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : null;
    }

    /**
     * Writes this stub's own layout (entry count, then each key, a type byte and the value), not
     * the library's encoding, so only fromByteArray here reads it.
     */
    public byte[] toByteArray() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeInt(values.size());
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                out.writeUTF(entry.getKey());
                if (entry.getValue() instanceof Integer) {
                    out.writeByte(INT);
                    out.writeInt((Integer) entry.getValue());
                } else {
                    out.writeByte(STRING);
                    out.writeBoolean(entry.getValue() != null);
                    if (entry.getValue() != null) {
                        out.writeUTF((String) entry.getValue());
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    /** Reads a map written by toByteArray; other bytes are not a DataMap. */
    public static DataMap fromByteArray(byte[] bytes) {
        DataMap map = new DataMap();
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes))) {
            int size = in.readInt();
            for (int i = 0; i < size; i++) {
                String key = in.readUTF();
                byte type = in.readByte();
                if (type == INT) {
                    map.values.put(key, in.readInt());
                } else if (type == STRING) {
                    map.values.put(key, in.readBoolean() ? in.readUTF() : null);
                } else {
                    throw new IllegalArgumentException("not a DataMap");
                }
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("not a DataMap", e);
        }
        return map;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
