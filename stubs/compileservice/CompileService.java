/*
 * Stand-in for the public compile service that the app's Coding Area calls (RextesterService),
 * which can't be reached here. It does the real work with the machine's gcc.
 *
 * Start: java stubs/compileservice/CompileService.java [port]   (default 8080; 0 picks a free one)
 * and point the app at it with -Drextester.base.url=http://127.0.0.1:<port>/
 *
 * POST /rundotnet/api with the form fields LanguageChoice, Program, Input and CompilerArgs: writes
 * Program to source_file.c in a fresh folder, runs gcc there with CompilerArgs (which name the
 * source and the output a.out), runs a.out on Input and answers JSON with Warnings, Errors, Result
 * and Stats ("a, b, c"). Only LanguageChoice 6 (C, gcc) is served.
 */

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

public class CompileService {

    static final int C_GCC = 6;
    static final long TIME_LIMIT_SECONDS = 10;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/rundotnet/api", exchange -> {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] body = toJson(compileAndRun(parseForm(form))).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("Compile service listening on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    static Map<String, String> parseForm(String form) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    static Map<String, String> compileAndRun(Map<String, String> form) throws IOException {
        Map<String, String> answer = new LinkedHashMap<>();
        // Every LanguageChoice other than 6 gets only an Errors message here, whereas the
        // Rextester service compiles and runs many other languages.
        if (!String.valueOf(C_GCC).equals(form.get("LanguageChoice"))) {
            answer.put("Errors", "Only LanguageChoice " + C_GCC + " (C, gcc) is served here");
            return answer;
        }
        Path dir = Files.createTempDirectory("compile");
        try {
            Files.writeString(dir.resolve("source_file.c"), form.getOrDefault("Program", ""));
            List<String> gcc = new ArrayList<>(List.of("gcc"));
            Arrays.stream(form.getOrDefault("CompilerArgs", "").trim().split("\\s+"))
                    .filter(arg -> !arg.isEmpty()).forEach(gcc::add);
            Run compile = run(gcc, dir, "");
            String compileStats = String.format("Compilation time: %.2f sec", compile.seconds);
            if (compile.exitCode != 0) {
                answer.put("Errors", compile.stderr);
                answer.put("Stats", compileStats);
                return answer;
            }
            putIfNotEmpty(answer, "Warnings", compile.stderr);
            Run program = run(List.of("./a.out"), dir, form.getOrDefault("Input", ""));
            putIfNotEmpty(answer, "Result", program.stdout);
            putIfNotEmpty(answer, "Errors", program.timedOut
                    ? "Time limit of " + TIME_LIMIT_SECONDS + " sec exceeded\n" + program.stderr : program.stderr);
            answer.put("Stats", String.format("%s, absolute running time: %.2f sec, exit code: %d",
                    compileStats, program.seconds, program.exitCode));
            return answer;
        } finally {
            try (Stream<Path> files = Files.walk(dir)) {
                files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
    }

    static void putIfNotEmpty(Map<String, String> answer, String key, String value) {
        if (!value.isEmpty()) {
            answer.put(key, value);
        }
    }

    static class Run {
        String stdout;
        String stderr;
        int exitCode;
        boolean timedOut;
        double seconds;
    }

    /** Runs a command in dir with the given stdin, through files so that no pipe can fill up. */
    static Run run(List<String> command, Path dir, String input) throws IOException {
        Path in = dir.resolve(".stdin"), out = dir.resolve(".stdout"), err = dir.resolve(".stderr");
        Files.writeString(in, input);
        long start = System.nanoTime();
        Process process = new ProcessBuilder(command).directory(dir.toFile())
                .redirectInput(in.toFile()).redirectOutput(out.toFile()).redirectError(err.toFile()).start();
        Run run = new Run();
        try {
            run.timedOut = !process.waitFor(TIME_LIMIT_SECONDS, TimeUnit.SECONDS);
            if (run.timedOut) {
                process.destroyForcibly().waitFor();
            }
        } catch (InterruptedException e) {
            process.destroyForcibly();
            Thread.currentThread().interrupt();
        }
        run.seconds = (System.nanoTime() - start) / 1e9;
        run.exitCode = process.isAlive() ? -1 : process.exitValue();
        run.stdout = Files.readString(out);
        run.stderr = Files.readString(err);
        return run;
    }

    static String toJson(Map<String, String> answer) {
        StringBuilder json = new StringBuilder("{");
        for (Map.Entry<String, String> entry : answer.entrySet()) {
            if (json.length() > 1) {
                json.append(',');
            }
            json.append('"').append(entry.getKey()).append("\":\"");
            for (char c : entry.getValue().toCharArray()) {
                if (c == '"' || c == '\\') {
                    json.append('\\').append(c);
                } else if (c < 0x20) {
                    json.append(String.format("\\u%04x", (int) c));
                } else {
                    json.append(c);
                }
            }
            json.append('"');
        }
        return json.append('}').toString();
    }
}
