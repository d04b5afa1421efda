/*
 * Part of the app server stand-in (see AppServer): GET /avatar?name= answers a plain solid
 * placeholder PNG, its colour taken from the name.
 */
package standin;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

class AvatarRoutes {
    static void register(HttpServer server) {
        server.createContext("/avatar", AppServer.handler(exchange -> {
            String name = AppServer.query(exchange).getOrDefault("name", "");
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int rgb = 0x404040 | (name.hashCode() & 0x7f7f7f);
            for (int y = 0; y < 64; y++) {
                for (int x = 0; x < 64; x++) {
                    image.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            AppServer.send(exchange, 200, "image/png", png.toByteArray());
        }));
    }
}
