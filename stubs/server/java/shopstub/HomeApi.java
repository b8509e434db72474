// Part of the shop-server stand-in (see ShopServer): home endpoints.
package shopstub;

class HomeApi {
    static void register(ShopServer server) {
        server.store.seed("home.json");
    }
}
