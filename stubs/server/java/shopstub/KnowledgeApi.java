// Part of the shop-server stand-in (see ShopServer): knowledge endpoints.
package shopstub;

class KnowledgeApi {
    static void register(ShopServer server) {
        server.store.seed("knowledge.json");
    }
}
