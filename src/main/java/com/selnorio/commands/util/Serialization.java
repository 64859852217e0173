/*
 * Converts an object to the bytes of Java serialization, written as two lowercase hex digits per
 * byte. deSerialize reads those pairs back into bytes and rebuilds the object.
 */
package com.selnorio.commands.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Java object serialization written as a hex string, so it fits in an NBT string tag.
 */
public class Serialization {

    public static String serialize(Object object) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream flushes its buffered data into bytes before they are read.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(object);
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes.toByteArray()) {
            // A negative byte prints as its unsigned value, so -1 becomes ff and every byte takes
            // exactly two digits.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    public static Object deSerialize(String hex) throws IOException, ClassNotFoundException {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // Each pair is parsed back, so ff gives 255 and the cast turns it into -1. A non-hex
            // pair throws NumberFormatException, and an odd final character is ignored.
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return in.readObject();
        }
    }
}
