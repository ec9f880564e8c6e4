/*
 * Rewrites compiled class files under one directory so the JVM can load them: old support-library
 * class names in each constant pool become their AndroidX names, and Java 7 classes without stack
 * map frames are relabelled Java 6. main walks the tree and gives rewrite only the files that are
 * version 51 or contain the support package text. rewrite copies the constant pool entry by entry,
 * edits only Utf8 entries, and copies the rest of the file byte for byte. A file is written back
 * only when rewrite returns bytes.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Fixes two things in AAR classes that Android accepts and the JVM does not (Robolectric runs them on the JVM):
 * - classes built against the old support library (SmartRefreshLayout, RoundedImageView) are pointed at AndroidX,
 *   as Android's jetifier would, by rewriting the class names in each constant pool;
 * - Java 7 classes stripped of their stack map frames (Umeng's) are marked Java 6, which the JVM verifies without.
 * Usage: java FixClasses.java CLASSES_DIR
 */
public class FixClasses {
    /**
     * Old to new names in internal slash form, as they appear in the pool. A key ending in '/' is
     * a package prefix whose tail is kept; every other key is a whole class name.
     */
    static final String[][] MAP = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
        {"android/support/v4/app/FragmentActivity", "androidx/fragment/app/FragmentActivity"},
        {"android/support/v4/app/FragmentManager", "androidx/fragment/app/FragmentManager"},
        {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
        {"android/support/v4/view/NestedScrollingChild", "androidx/core/view/NestedScrollingChild"},
        {"android/support/v4/view/NestedScrollingChildHelper", "androidx/core/view/NestedScrollingChildHelper"},
        {"android/support/v4/view/NestedScrollingParent", "androidx/core/view/NestedScrollingParent"},
        {"android/support/v4/view/NestedScrollingParentHelper", "androidx/core/view/NestedScrollingParentHelper"},
        {"android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView"},
        {"android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };
    // A class name ends where no identifier character follows ('$' starts a nested class, which maps along).
    static final Pattern NAME = Pattern.compile(Arrays.stream(MAP)
        .map(m -> Pattern.quote(m[0]) + (m[0].endsWith("/") ? "" : "(?![A-Za-z0-9_])"))
        .collect(Collectors.joining("|")));

    /**
     * args[0] is the root directory; a missing argument ends the run with an exception.
     */
    public static void main(String[] args) throws IOException {
        Map<String, String> map = new HashMap<>();
        // Lookup by the exact matched text, which always equals one key because each alternative
        // is a quoted key.
        for (String[] m : MAP) map.put(m[0], m[1]);
        List<Path> files;
        // The stream is closed by try-with-resources so the directory handles are released.
        try (Stream<Path> s = Files.walk(Paths.get(args[0]))) {
            files = s.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
        }
        int changed = 0;
        for (Path p : files) {
            byte[] in = Files.readAllBytes(p);
            // Byte 7 is the low byte of the major version. ISO-8859-1 maps each byte to one char,
            // so the search runs on the raw bytes.
            if (in[7] != 51 && !new String(in, "ISO-8859-1").contains("android/support/")) continue;
            byte[] out = rewrite(in, map);
            if (out != null) { Files.write(p, out); changed++; }
        }
        System.out.println("FixClasses: " + changed + " class files fixed");
    }

    /**
     * Returns null when the class needs neither change, so the caller leaves the file untouched.
     */
    static byte[] rewrite(byte[] in, Map<String, String> map) throws IOException {
        DataInputStream r = new DataInputStream(new ByteArrayInputStream(in));
        ByteArrayOutputStream buf = new ByteArrayOutputStream(in.length + 256);
        DataOutputStream w = new DataOutputStream(buf);
        w.writeInt(r.readInt());
        int minor = r.readUnsignedShort();
        int major = r.readUnsignedShort();
        w.writeShort(minor);
        w.writeShort(major);
        int count = r.readUnsignedShort();
        w.writeShort(count);
        boolean changed = false;
        boolean frames = false;
        boolean dynamic = false;
        // Pool indices run from 1 to count-1; the count and order are kept, so every index
        // elsewhere in the file stays valid.
        for (int i = 1; i < count; i++) {
            int tag = r.readUnsignedByte();
            w.writeByte(tag);
            switch (tag) {
                case 1: {
                    String s = r.readUTF();
                    // A method with frames puts the attribute name StackMapTable in the pool, so
                    // its presence means the class has frames.
                    frames |= s.equals("StackMapTable");
                    Matcher m = NAME.matcher(s);
                    StringBuilder sb = new StringBuilder();
                    // The lookahead keeps Fragment from matching inside FragmentActivity, so
                    // "android/support/v4/app/FragmentActivity" falls through to its own entry.
                    while (m.find()) {
                        String key = m.group();
                        m.appendReplacement(sb, Matcher.quoteReplacement(
                            key.endsWith("/") ? "androidx/annotation/" : map.get(key)));
                        changed = true;
                    }
                    m.appendTail(sb);
                    w.writeUTF(sb.toString());
                    break;
                }
                case 7: case 8: case 19: case 20: w.writeShort(r.readUnsignedShort()); break;
                case 16: w.writeShort(r.readUnsignedShort()); dynamic = true; break;
                case 15: w.writeByte(r.readUnsignedByte()); w.writeShort(r.readUnsignedShort()); dynamic = true; break;
                case 3: case 4: case 9: case 10: case 11: case 12: w.writeInt(r.readInt()); break;
                case 17: case 18: w.writeInt(r.readInt()); dynamic = true; break;
                // Long and double take two pool slots. For example, a long at index 3 also fills
                // index 4, and the next entry read is index 5.
                case 5: case 6: w.writeLong(r.readLong()); i++; break;
                // An unknown tag has an unknown length, so parsing cannot go on; the exception is
                // not caught and ends the whole run.
                default: throw new IOException("bad constant pool tag " + tag);
            }
        }
        // Method handle, method type and dynamic constants need version 51 or later, so a class
        // holding them keeps its version.
        boolean downgrade = major == 51 && !frames && !dynamic;
        if (!changed && !downgrade) return null;
        // Access flags, fields, methods and attributes follow the pool and are copied unchanged.
        r.transferTo(w);
        w.flush();
        byte[] out = buf.toByteArray();
        // Sets the major version to 50 (Java 6), which the JVM verifies without frames.
        if (downgrade) out[7] = 50;
        return out;
    }
}
