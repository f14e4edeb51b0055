package api;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the company's courier API (CONS.URL_*), which cannot be had here. It serves the
 * same paths on 127.0.0.1 with the JDK's HTTP server and works on the data of stubs/dados.json
 * (companies, couriers, orders); changes live in memory while it runs.
 * Start: ApiEntregas [data file], with the port in the system property "porta" (0: any free one).
 */
public class ApiEntregas {

    public static final String CAMINHO = "/apiEntregador/index.php/";

    private final HttpServer servidor;
    private final JSONArray empresas;
    private final JSONArray entregadores;
    private final JSONArray pedidos;
    private final Map<String, JSONObject> sessoes = new HashMap<>();

    public ApiEntregas(int porta, String arquivo) throws Exception {
        JSONObject dados = new JSONObject(new String(Files.readAllBytes(Paths.get(arquivo)), StandardCharsets.UTF_8));
        empresas = dados.getJSONArray("empresas");
        entregadores = dados.getJSONArray("entregadores");
        pedidos = dados.getJSONArray("pedidos");
        servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", porta), 0);
        servidor.createContext(CAMINHO, this::atender);
        servidor.start();
    }

    public static void main(String[] args) throws Exception {
        ApiEntregas api = new ApiEntregas(Integer.getInteger("porta", 8080),
                args.length > 0 ? args[0] : "stubs/dados.json");
        System.out.println("API stand-in: " + api.base());
    }

    /** Base address of the paths, e.g. http://127.0.0.1:8080/apiEntregador/index.php/ */
    public String base() {
        return "http://127.0.0.1:" + servidor.getAddress().getPort() + CAMINHO;
    }

    public void parar() {
        servidor.stop(0);
    }

    private synchronized void atender(HttpExchange troca) throws IOException {
        String rota = troca.getRequestURI().getPath().substring(CAMINHO.length());
        JSONObject resposta;
        try {
            JSONObject req = new JSONObject(new String(troca.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            if (rota.equals("login")) {
                resposta = login(req);
            } else {
                JSONObject entregador = autenticar(troca.getRequestHeaders());
                resposta = entregador == null ? erro("401", "Token ou empresa inválidos") : rotear(rota, req, entregador);
            }
        } catch (Exception e) {
            resposta = erro("400", "Requisição inválida: " + e.getMessage());
        }
        byte[] corpo = resposta.toString().getBytes(StandardCharsets.UTF_8);
        troca.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        troca.sendResponseHeaders(200, corpo.length);
        try (OutputStream saida = troca.getResponseBody()) {
            saida.write(corpo);
        }
    }

    private JSONObject rotear(String rota, JSONObject req, JSONObject entregador) throws Exception {
        String empresa = entregador.getString("idEmpresa");
        switch (rota) {
            case "pedidosEntregador":
                return listar(empresa, req.getString("status"), req.getString("id_entregador"));
            case "pedidosSemEntregador":
                return listar(empresa, req.getString("status"), null);
        }
        JSONObject pedido = buscar("id", req.getString("id"), pedidos, "idEmpresa", empresa);
        if (pedido == null) {
            return erro("404", "Pedido não encontrado");
        }
        switch (rota) {
            case "atualizarIDEntregador":
                // "obter" sends the courier, "remover" only the order
                pedido.put("id_entregador", req.has("id_entregador") ? req.get("id_entregador") : JSONObject.NULL);
                break;
            case "atualizarPedido":
                pedido.put("pagamentos", new JSONArray(req.getString("forma_pagamento")));
                pedido.put("status", "OK");
                break;
            case "finalizarPedido":
                pedido.put("status", "OK");
                break;
            default:
                return erro("404", "Rota desconhecida: " + rota);
        }
        return new JSONObject().put("status", "200");
    }

    private JSONObject login(JSONObject req) throws Exception {
        JSONObject empresa = buscar("cnpj", req.getString("cnpj"), empresas, null, null);
        if (empresa == null) {
            return erro("404", "Empresa não encontrada");
        }
        JSONObject entregador = buscar("usuario", req.getString("usuario"), entregadores, "idEmpresa", empresa.getString("id"));
        if (entregador == null || !entregador.getString("senha").equals(req.getString("senha"))) {
            return erro("401", "Usuário ou senha inválidos");
        }
        String token = UUID.randomUUID().toString();
        sessoes.put(token, entregador);
        return new JSONObject().put("status", "200").put("id", entregador.getString("id"))
                .put("usuario", entregador.getString("usuario")).put("funcao", entregador.getString("funcao"))
                .put("idEmpresa", entregador.getString("idEmpresa")).put("token", token);
    }

    /** The courier of the bearer token, if the idEmpresa header is the courier's company. */
    private JSONObject autenticar(Headers cabecalhos) throws Exception {
        String autorizacao = cabecalhos.getFirst("Authorization");
        if (autorizacao == null || !autorizacao.startsWith("Bearer")) {
            return null;
        }
        JSONObject entregador = sessoes.get(autorizacao.substring("Bearer".length()).trim());
        if (entregador == null || !entregador.getString("idEmpresa").equals(cabecalhos.getFirst("idEmpresa"))) {
            return null;
        }
        return entregador;
    }

    /** Orders of the company with this status, of this courier or, with null, of none. */
    private JSONObject listar(String empresa, String status, String entregador) throws Exception {
        JSONArray lista = new JSONArray();
        for (int i = 0; i < pedidos.length(); i++) {
            JSONObject p = pedidos.getJSONObject(i);
            String dono = p.isNull("id_entregador") ? null : p.getString("id_entregador");
            if (p.getString("idEmpresa").equals(empresa) && p.getString("status").equals(status)
                    && (entregador == null ? dono == null : entregador.equals(dono))) {
                JSONObject copia = new JSONObject(p.toString());
                // The app reads forma_pagamento as a JSON-encoded string
                copia.put("forma_pagamento", p.getJSONArray("forma_pagamento").toString());
                lista.put(copia);
            }
        }
        return new JSONObject().put("dados", lista);
    }

    private static JSONObject buscar(String campo, String valor, JSONArray em, String campo2, String valor2) throws Exception {
        for (int i = 0; i < em.length(); i++) {
            JSONObject o = em.getJSONObject(i);
            if (o.getString(campo).equals(valor) && (campo2 == null || o.getString(campo2).equals(valor2))) {
                return o;
            }
        }
        return null;
    }

    private static JSONObject erro(String status, String mensagem) {
        return new JSONObject(Map.of("status", status, "erro", String.valueOf(mensagem)));
    }
}
