// Part of the shop-server stand-in (see ShopServer): live endpoints.
package shopstub;

class LiveApi {
    static void register(ShopServer server) {
        server.store.seed("live.json");
    }
}
