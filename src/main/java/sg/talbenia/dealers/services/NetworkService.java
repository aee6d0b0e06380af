package sg.talbenia.dealers.services;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Locale;

/**
 * Static helpers for hex formatting, file reading and local network addresses. The address lookups
 * return an empty string instead of throwing.
 */
public class NetworkService {

    /**
     * Converts byte array to hex string representation (no spaces between hex digits).
     * @param bytes Array of bytes to convert to hex string.
     * @return String
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte cur : bytes) {
            // Adding 256 maps a signed byte into 0..255, so -1 becomes 255 and prints "FF". The
            // zero pad keeps every byte at exactly two digits.
            int curU = cur; if (cur < 0) curU += 256;
            if (curU < 0x10) sb.append("0");
            sb.append(Integer.toHexString(curU).toUpperCase(Locale.getDefault()));
        }
        return sb.toString();
    }

    /**
     * Returns null only if getBytes throws, which happens when input is null.
     */
    public static byte[] getUTF8Bytes(String input) {
        try { return input.getBytes(StandardCharsets.UTF_8); } catch (Exception ex) { }
        return null;
    }

    private static final int BUFFER_SIZE = 1024;

    /**
     * Loads file as string.
     * @param filePath File to load.
     * @return String.
     * @throws IOException Thrown if the file cannot be opened or an error occurs reading it.
     */
    public static String loadFileAsString(String filePath) throws IOException {
        try (BufferedInputStream reader = new BufferedInputStream(new FileInputStream(filePath), BUFFER_SIZE)) {
            ByteArrayOutputStream writer = new ByteArrayOutputStream(BUFFER_SIZE);
            byte[] buffer = new byte[BUFFER_SIZE];
            // readCount totals the bytes read so far, so the byte order mark check applies to the
            // first chunk only.
            int bytesRead = 0, readCount = 0;
            boolean firstRead = true;
            boolean isUnicode = false;
            while (true){
                bytesRead = reader.read(buffer);
                if (bytesRead == -1) { break; }
                // skip a leading UTF-8 byte order mark
                if (firstRead && readCount == 0 && buffer[0] == (byte) 0xEF && buffer[1] == (byte) 0xBB && buffer[2] == (byte) 0xBF) {
                    isUnicode = true;
                    writer.write(buffer, 3, bytesRead - 3);
                } else { writer.write(buffer, 0, bytesRead); }
                readCount += bytesRead;
                firstRead = false;
            }
            // Only a file that began with a UTF-8 byte order mark is decoded as UTF-8. Any other
            // file uses the platform default charset.
            if (isUnicode) { return new String(writer.toByteArray(), StandardCharsets.UTF_8); }
            return new String(writer.toByteArray());
        }
    }

    /**
     * Gets the MAC Address of the device.
     * @param interfaceName Pass in the interface name (e.g. "eth0").
     * @return String Returns MAC address in format: "XX:XX:XX:XX:XX:XX".
     */
    public static String getMACAddress(String interfaceName) {
        try {
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // With a null interfaceName, the first interface listed matches.
                if (interfaceName != null && !intf.getName().equalsIgnoreCase(interfaceName)) continue;
                byte[] mac = intf.getHardwareAddress();
                // If the first matching interface has no hardware address, the result is "" and
                // later interfaces are not tried.
                if (mac == null) return "";
                StringBuilder buf = new StringBuilder();
                // Each byte becomes two uppercase hex digits and a colon. Removing the trailing
                // colon turns six bytes into 17 characters.
                for (byte aMac : mac) buf.append(String.format("%02X:", aMac));
                if (buf.length() > 0) buf.deleteCharAt(buf.length() - 1);
                return buf.toString();
            }
        } catch (Exception ex){ }
        return "";
    }

    /**
     * Get IP address from first non-localhost interface.
     * @param useIpv4  true=return ipv4, false=return ipv6.
     * @return  address or empty string.
     */
    public static String getIPAddress(boolean useIpv4) {
        try {
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())){
                for (InetAddress addr : Collections.list(intf.getInetAddresses())){
                    if (!addr.isLoopbackAddress()){
                        String sAddr = addr.getHostAddress();
                        // Only the IPv6 text form contains a colon.
                        boolean isIPv4 = sAddr.indexOf(':') < 0;

                        if (useIpv4){
                            if (isIPv4) return sAddr;
                        }else{
                            if (!isIPv4){
                                int delim = sAddr.indexOf('%'); // drop ip6 zone suffix
                                // For example, "fe80::1%wlan0" becomes "FE80::1".
                                return delim < 0 ? sAddr.toUpperCase(Locale.getDefault()) : sAddr.substring(0, delim).toUpperCase(Locale.getDefault());
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) { }
        return "";
    }
}
