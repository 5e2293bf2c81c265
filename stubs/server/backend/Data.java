// Stand-in for the app's REST backend, which can't be had here: loads the data only the
// operator of the service makes (news, the template library) from the files in stubs/server/data.
package backend;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class Data {
    private Data() {
    }

    static Path path(String name) {
        return Paths.get(System.getProperty("backend.data", "stubs/server/data"), name);
    }

    static byte[] bytes(String name) {
        try {
            return Files.readAllBytes(path(name));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + path(name), e);
        }
    }

    static List<JsonObject> load(String name) {
        Path path = path(name);
        List<JsonObject> items = new ArrayList<>();
        try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
            for (JsonElement element : JsonParser.parseReader(reader).getAsJsonArray()) {
                items.add(element.getAsJsonObject());
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + path, e);
        }
        return items;
    }
}
