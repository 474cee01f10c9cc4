// Build step: kotlin-maven-plugin runs the unshaded kotlin-compiler (com.intellij.*), while the published
// kotlin-parcelize-compiler jar is built against the embeddable one (org.jetbrains.kotlin.com.intellij.*).
// Its checkers then fail with NoClassDefFoundError. This rewrites the jar's class constant pools in place
// so that they name com.intellij.* (run as: java build/RelocateIntellij.java <jar>; idempotent).
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

public class RelocateIntellij {
    static final String FROM = "org/jetbrains/kotlin/com/intellij/", TO = "com/intellij/";

    public static void main(String[] args) throws IOException {
        Path jar = Paths.get(args[0]);
        Map<String, byte[]> entries = new LinkedHashMap<>();
        boolean changed = false;
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
                if (e.getName().endsWith(".class")) {
                    byte[] out = relocate(data);
                    changed |= out != data;
                    data = out;
                }
                entries.put(e.getName(), data);
            }
        }
        if (!changed) return;
        try (ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(jar))) {
            for (Map.Entry<String, byte[]> e : entries.entrySet()) {
                out.putNextEntry(new ZipEntry(e.getKey()));
                out.write(e.getValue());
                out.closeEntry();
            }
        }
    }

    /** Rewrites the CONSTANT_Utf8 entries; entries are addressed by index, so lengths may change. */
    static byte[] relocate(byte[] c) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(c));
        ByteArrayOutputStream buf = new ByteArrayOutputStream(c.length);
        DataOutputStream out = new DataOutputStream(buf);
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        boolean changed = false;
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: {
                    String s = in.readUTF();
                    String r = s.replace(FROM, TO);
                    changed |= !r.equals(s);
                    out.writeUTF(r);
                    break;
                }
                case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
                case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: out.writeInt(in.readInt()); break;
                case 5: case 6: out.writeLong(in.readLong()); i++; break;
                default: throw new IOException("constant pool tag " + tag);
            }
        }
        if (!changed) return c;
        out.write(in.readAllBytes());
        out.flush();
        return buf.toByteArray();
    }
}
