// Part of the shop-server stand-in (see ShopServer): personal endpoints.
package shopstub;

class PersonalApi {
    static void register(ShopServer server) {
        server.store.seed("personal.json");
    }
}
