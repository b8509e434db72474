// Part of the shop-server stand-in (see ShopServer): shop endpoints.
package shopstub;

class ShopApi {
    static void register(ShopServer server) {
        server.store.seed("shop.json");
    }
}
