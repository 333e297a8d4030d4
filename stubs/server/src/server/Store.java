package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Part of stubs/server, the replacement for the app's own backend.
 * <p>
 * The server's data, in memory: the tables of seed.json ("users", "shops", "barbers", ... each an
 * array of objects with a numeric "id"), plus SMS codes, login tokens and uploaded files. Handlers
 * run one at a time (the server locks the store around each request).
 */
public class Store {

    /** Path prefix of served files; stored picture fields hold "/files/name". */
    public static final String FILES = "/files/";
    /** SMS codes one phone may be sent per server run. */
    static final int SMS_LIMIT = 10;

    public final JsonObject seed;
    final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Integer> smsCounts = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private Store(JsonObject seed) {
        this.seed = seed;
    }

    static Store load(Path seedFile) throws IOException {
        return new Store(new Gson().fromJson(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8),
                JsonObject.class));
    }

    /** The named table; an empty one is created when the seed has none. */
    public JsonArray table(String name) {
        if (!seed.has(name)) {
            seed.add(name, new JsonArray());
        }
        return seed.getAsJsonArray(name);
    }

    /** The first row whose field equals value (compared as text); null when none. */
    public JsonObject find(String table, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonElement row : table(table)) {
            JsonElement e = row.getAsJsonObject().get(field);
            if (e != null && !e.isJsonNull() && value.equals(e.getAsString())) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    public JsonObject byId(String table, int id) {
        return find(table, "id", String.valueOf(id));
    }

    /** Adds the row with the next free id and returns it. */
    public JsonObject insert(String table, JsonObject row) {
        int max = 0;
        for (JsonElement e : table(table)) {
            max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        }
        row.addProperty("id", max + 1);
        table(table).add(row);
        return row;
    }

    /** Makes a fresh login token for the user. */
    public String login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("id").getAsInt());
        return token;
    }

    public void logout(String token) {
        tokens.remove(token);
    }

    public JsonObject userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : byId("users", id);
    }

    /**
     * "Sends" a text message: makes a random 6-digit code for the phone, keeps it and prints it on
     * the console. Returns false once the phone has had {@link #SMS_LIMIT} codes.
     */
    public boolean sendSms(String phone) {
        int count = smsCounts.getOrDefault(phone, 0);
        if (count >= SMS_LIMIT) {
            return false;
        }
        smsCounts.put(phone, count + 1);
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[backend] SMS code for " + phone + ": " + code);
        return true;
    }

    /** The code last sent to the phone and not used yet (for tests and the console user). */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** True when the code is the one sent to the phone; a matching code is used up. */
    public boolean useSms(String phone, String code) {
        if (phone == null || code == null || !code.equals(smsCodes.get(phone))) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    /** Keeps an uploaded file and returns its stored path ("/files/..."), served back by the server. */
    public String saveFile(String filename, byte[] data) {
        String ext = filename != null && filename.lastIndexOf('.') > 0 ? filename.substring(filename.lastIndexOf('.')) : "";
        String name = "up" + (files.size() + 1) + ext;
        files.put(name, data);
        return FILES + name;
    }

    /** Keeps a QR code (zxing) of the text as the PNG file name and returns its stored path. */
    public String qrFile(String name, String text) throws WriterException, IOException {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        files.put(name, png.toByteArray());
        return FILES + name;
    }
}
