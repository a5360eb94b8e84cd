import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build helper, run by maven-antrun-plugin with the AAR files as one path list. It unpacks each AAR's
 * classes into target/classes and its res/ under target/aar, pins the ids of R.java in target/pins,
 * and has Debian's aapt compile the resources into target/sai-aarti.apk and the libraries' R sources.
 */
public class AndroidRes {
    static final Path RES = Paths.get("src/main/res");

    public static void main(String[] args) throws Exception {
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-M", "src/main/AndroidManifest.xml",
                "-A", "src/main/assets", "-F", "target/sai-aarti.apk", "-J", "target/generated-sources/r",
                "-S", "target/pins", "-S", RES.toString()));
        List<String> packages = new ArrayList<>();
        for (String aar : args[0].split(File.pathSeparator)) {
            Path dir = Paths.get("target/aar", Paths.get(aar).getFileName().toString());
            try (ZipFile zip = new ZipFile(aar)) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String name = e.getName();
                    if (name.equals("classes.jar")) {
                        unpack(zip.getInputStream(e), Paths.get("target/classes"));
                    } else if (!e.isDirectory() && (name.startsWith("res/") || name.equals("AndroidManifest.xml"))) {
                        byte[] bytes = zip.getInputStream(e).readAllBytes();
                        if (name.startsWith("res/values")) {
                            // aapt v1 does not know <id name=".."/>.
                            bytes = new String(bytes, StandardCharsets.UTF_8).replace("<id name=", "<item type=\"id\" name=")
                                    .getBytes(StandardCharsets.UTF_8);
                        }
                        write(dir.resolve(name), bytes);
                    }
                }
            }
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
            if (m.find()) packages.add(m.group(1));
            if (Files.isDirectory(dir.resolve("res"))) {
                cmd.add("-S");
                cmd.add(dir.resolve("res").toString());
            }
        }
        write(Paths.get("target/pins/values/public.xml"), pins().getBytes(StandardCharsets.UTF_8));
        Files.createDirectories(Paths.get("target/generated-sources/r"));
        cmd.addAll(List.of("--custom-package", packages.get(0),
                "--extra-packages", String.join(":", packages.subList(1, packages.size()))));
        if (new ProcessBuilder(cmd).inheritIO().start().waitFor() != 0) System.exit(1);
    }

    /** A pin for every resource the app ships under a name of R.java, with R.java's id; R.anim can't be pinned. */
    static String pins() throws IOException {
        StringBuilder pins = new StringBuilder("<resources>\n");
        String type = "";
        Pattern typeLine = Pattern.compile("class (\\w+)");
        Pattern field = Pattern.compile("static int (\\w+) = (\\d+);");
        for (String line : Files.readAllLines(Paths.get("src/main/java/bhakti/sagar/R.java"))) {
            Matcher t = typeLine.matcher(line);
            Matcher f = field.matcher(line);
            if (t.find()) {
                type = t.group(1);
            } else if (f.find() && !type.equals("anim") && exists(type, f.group(1))) {
                if (type.equals("id")) pins.append("<item type=\"id\" name=\"").append(f.group(1)).append("\"/>\n");
                pins.append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n",
                        type, f.group(1), Long.parseLong(f.group(2))));
            }
        }
        return pins.append("</resources>\n").toString();
    }

    static boolean exists(String type, String name) throws IOException {
        try (Stream<Path> files = Files.walk(RES)) {
            return files.filter(Files::isRegularFile).anyMatch(p -> {
                String dir = p.getParent().getFileName().toString();
                String file = p.getFileName().toString();
                if (dir.startsWith(type) && file.substring(0, file.indexOf('.')).equals(name)) return true;
                if (!file.endsWith(".xml")) return false;
                String text = read(p);
                return dir.startsWith("values") ? text.contains("<" + type + " name=\"" + name + "\"")
                        : type.equals("id") && text.contains("\"@+id/" + name + "\"");
            });
        }
    }

    static String read(Path p) {
        try {
            return Files.readString(p);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    static void unpack(InputStream jar, Path to) throws IOException {
        ZipInputStream in = new ZipInputStream(jar);
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            if (!e.isDirectory()) write(to.resolve(e.getName()), in.readAllBytes());
        }
    }

    static void write(Path to, byte[] bytes) throws IOException {
        Files.createDirectories(to.getParent());
        Files.write(to, bytes);
    }
}
