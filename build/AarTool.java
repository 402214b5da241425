/*
 * Turns the AARs in TARGET/aar into plain build inputs and R sources, with main running every step
 * in a fixed order. Each AAR is unpacked, its manifest package is recorded, and mendRes rewrites
 * its res before aapt reads it. Every @+id in the app's and the libraries' XML is then gathered
 * into one ids.xml, and a single aapt run over all res dirs writes app.ap_ and the app's R.java.
 * That R.java is checked against the committed one through fields, then copied as a non-final
 * merged R that each library package's thin R extends. All project paths are relative, so the tool
 * must run from the project root.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper, run by Maven in generate-sources as `java build/AarTool.java TARGET FRAMEWORK_RES`.
 * Unpacks each AAR in TARGET/aar (classes into TARGET/classes, res into TARGET/libres), mends the
 * library res that Debian's aapt1 cannot read, compiles the app's and the libraries' res with aapt
 * into TARGET/app.ap_, checks that the committed R.java agrees with the compiled table, and writes
 * the libraries' R classes (one merged table, a thin R per library package) to
 * TARGET/generated-sources/r.
 */
public class AarTool {
    /**
     * Package whose R.java aapt writes under aapt-r; it is dropped from the library packages
     * because the committed R.java already declares R there.
     */
    static final String APP = "com.altevex.kwmspda";

    public static void main(String[] args) throws Exception {
        // TARGET and the framework jar given to aapt -I; a missing argument ends in an index
        // exception.
        Path target = Paths.get(args[0]);
        String framework = args[1];
        Path classes = target.resolve("classes"), libres = target.resolve("libres");
        Files.createDirectories(classes);
        List<Path> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        List<Path> aars;
        try (Stream<Path> s = Files.list(target.resolve("aar"))) {
            // Sorting fixes the order of the -S dirs and of unpacking, so when two AARs hold the
            // same class file, the later name wins through REPLACE_EXISTING.
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            // Each AAR gets its own dir; for example, lib.aar unpacks to libres/lib.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = libres.resolve(name);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    if (e.isDirectory()) continue;
                    String n = e.getName();
                    // Code from classes.jar and from jars under libs/ goes into the one shared
                    // classes dir; entries other than these, res/ and the manifest are skipped.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = zip.getInputStream(e)) { unpackJar(in, classes); }
                    } else if (n.startsWith("res/") || n.equals("AndroidManifest.xml")) {
                        Path out = dir.resolve(n);
                        Files.createDirectories(out.getParent());
                        try (InputStream in = zip.getInputStream(e)) {
                            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
            Path manifest = dir.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                // Only the first package attribute is taken, and the TreeSet keeps a single entry
                // when two AARs share a package.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (m.find()) packages.add(m.group(1));
            }
            // An AAR without res adds no -S dir, but its package still gets a thin R below.
            if (Files.isDirectory(dir.resolve("res"))) {
                mendRes(dir.resolve("res"));
                resDirs.add(dir.resolve("res"));
            }
        }
        // Every @+id used anywhere is declared as a value, so aapt1 knows it before any use.
        Set<String> ids = new TreeSet<>();
        // The app's res is scanned too; the TreeSet turns an @+id/title found in ten layouts into
        // one item.
        List<Path> allRes = new ArrayList<>(resDirs);
        allRes.add(0, Paths.get("src/main/res"));
        for (Path res : allRes) {
            try (Stream<Path> s = Files.walk(res)) {
                for (Path f : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    Matcher m = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)").matcher(Files.readString(f));
                    while (m.find()) ids.add(m.group(1));
                }
            }
        }
        // ids.xml goes under libres/_ids/res, and that res dir is passed as the last -S.
        Path idRes = libres.resolve("_ids/res/values");
        Files.createDirectories(idRes);
        Files.writeString(idRes.resolve("ids.xml"), "<resources>\n" + ids.stream()
                .map(i -> "  <item type=\"id\" name=\"" + i + "\"/>\n").collect(Collectors.joining()) + "</resources>\n");

        Path rOut = target.resolve("aapt-r");
        // Cleared so the R.java read below can only come from this run.
        deleteTree(rOut);
        Files.createDirectories(rOut);
        // -m writes R.java under -J in package dirs, which is the layout the read below expects;
        // -f lets app.ap_ be overwritten on each run.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml", "-I", framework, "-S", "src/main/res"));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        cmd.addAll(List.of("-S", idRes.getParent().toString(), "-F", target.resolve("app.ap_").toString(),
                "-J", rOut.toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A nonzero exit stops the build; aapt's own messages reach the Maven log through
        // inheritIO.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        String full = Files.readString(rOut.resolve(APP.replace('.', '/') + "/R.java"));
        // This runs before generated-sources/r is cleared, so a mismatch leaves that dir as the
        // previous run left it.
        checkCommittedR(full, Files.readString(Paths.get("src/main/java/com/altevex/kwmspda/R.java")));

        Path gen = target.resolve("generated-sources/r");
        deleteTree(gen);
        String base = APP + ".merged";
        // The copy in package APP.merged drops final from R and its nested classes so the thin
        // classes can extend them; the int fields stay static final.
        String merged = full.replace("package " + APP + ";", "package " + base + ";")
                .replace("public final class R", "public class R")
                .replace("public static final class", "public static class");
        write(gen, base, merged);
        // Type names are read from full, because merged no longer contains "static final class".
        Matcher m = Pattern.compile("public static final class (\\w+) \\{").matcher(full);
        List<String> types = new ArrayList<>();
        while (m.find()) types.add(m.group(1));
        packages.remove(APP);
        for (String pkg : packages) {
            // Each thin R holds one empty subclass per type, for example class id extends
            // APP.merged.R.id, so pkg.R.id.x reaches the merged field by inheritance and every
            // library shares the app's numbers.
            StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            for (String t : types) {
                sb.append("  public static final class ").append(t).append(" extends ").append(base)
                        .append(".R.").append(t).append(" {}\n");
            }
            write(gen, pkg, sb.append("}\n").toString());
        }
    }

    /** Fails the build when a name of the committed R.java has another number in the table. */
    static void checkCommittedR(String full, String committed) {
        Map<String, String> table = fields(full);
        List<String> wrong = new ArrayList<>();
        // Keys are type.name as fields builds them; a name present on only one side is not
        // compared.
        fields(committed).forEach((k, v) -> {
            String actual = table.get(k);
            // Values are compared as numbers through Long.decode, so 0x7F010000 and 0x7f010000
            // agree.
            if (actual != null && Long.decode(actual).longValue() != Long.decode(v).longValue()) {
                wrong.add(k + " is " + actual + ", R.java says " + v);
            }
        });
        // Every mismatch is listed in one exception rather than stopping at the first.
        if (!wrong.isEmpty()) throw new IllegalStateException("R.java disagrees with res/: " + wrong);
    }

    /**
     * Reads line by line, remembering the last nested class header as the type, so a field maps to
     * a key like id.btn_login; fields before any class get an empty type.
     */
    static Map<String, String> fields(String r) {
        Map<String, String> out = new HashMap<>();
        String type = "";
        for (String line : r.split("\n")) {
            Matcher c = Pattern.compile("static final class (\\w+)").matcher(line);
            if (c.find()) type = c.group(1);
            // Only hex initializers match, so int[] fields and decimal values are left out.
            Matcher f = Pattern.compile("static final int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+)").matcher(line);
            if (f.find()) out.put(type + "." + f.group(1), f.group(2));
        }
        return out;
    }

    /** aapt1 reads neither a values tag `id` nor a `format` on an android: attribute. */
    static void mendRes(Path res) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            // Only XML directly inside a values* dir, such as values or values-v21, is rewritten.
            for (Path f : s.filter(p -> p.getParent().getFileName().toString().startsWith("values")
                    && p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                String text = Files.readString(f);
                // <id name="x"/> becomes <item type="id" name="x"/>, and <attr format="color"
                // name="android:textColor"/> loses its format; the second pattern matches only a
                // format written before the name.
                String mended = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
                // Files the patterns leave unchanged are not written back.
                if (!mended.equals(text)) Files.writeString(f, mended);
            }
        }
    }

    static void unpackJar(InputStream in, Path dest) throws IOException {
        ZipInputStream zip = new ZipInputStream(in);
        for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
            // Only class files and .kotlin_module entries are kept; any other jar content is not
            // copied.
            if (e.isDirectory() || !(e.getName().endsWith(".class") || e.getName().endsWith(".kotlin_module"))) continue;
            Path out = dest.resolve(e.getName());
            Files.createDirectories(out.getParent());
            // Copies only the current entry; getNextEntry then moves on to the next one.
            Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static void write(Path root, String pkg, String text) throws IOException {
        // For example, package a.b.c becomes root/a/b/c/R.java.
        Path f = root.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, text);
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts children before their parents, so each directory is already empty
            // when it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
