// Part of the shop-server stand-in (see ShopServer): video endpoints.
package shopstub;

class VideoApi {
    static void register(ShopServer server) {
        server.store.seed("video.json");
    }
}
