/*
 * Serves the movement API over the JDK HTTP server from one in-memory Store read once from a seed
 * resource. handle sends POSTs by their first path segment and other methods to get, then wraps
 * each result as {"result": ...}. Each new movement, order, volume line and packing list takes its
 * numbers from the single nextId counter. volumeFinish sets PEDIDO_VOLUME and createPacking sets
 * CARREGAMENTO on the stored view.
 */
package server;

import com.belrifen.antara.android_movimento_almacen.domain.MovimentoAlmaceVolumeScanResultView;
import com.belrifen.antara.android_movimento_almacen.domain.MovimentoAlmacenFinishDTO;
import com.belrifen.antara.android_movimento_almacen.domain.MovimentoAlmacenIndiceEconomicoView;
import com.belrifen.antara.android_movimento_almacen.domain.MovimentoAlmacenPedidoDTO;
import com.belrifen.antara.android_movimento_almacen.domain.MovimentoAlmacenState;
import com.belrifen.antara.android_movimento_almacen.domain.MovimentoAlmacenSugestaoOperacaoEstoqueView;
import com.belrifen.antara.android_movimento_almacen.domain.MovimentoAlmacenTipoRomaneioView;
import com.belrifen.antara.android_movimento_almacen.domain.MovimentoAlmacenUnidadeMedidaView;
import com.belrifen.antara.android_movimento_almacen.domain.MovimentoAlmacenView;
import com.belrifen.antara.android_movimento_almacen.domain.MovimentoAlmacenVolumeDTO;
import com.belrifen.antara.android_movimento_almacen.domain.MovimentoAlmacenVolumeListView;
import com.belrifen.antara.android_movimento_almacen.domain.MovimentoAlmacenVolumeScanDTO;
import com.belrifen.antara.android_movimento_almacen.domain.MovimentoAlmacenVolumeView;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stand-in for the warehouse REST server, which can't be had: serves every path of
 * MovimentoAlmacenControllerWebservice under /movimentoalmacen/ from an in-memory store seeded from
 * movimentoalmacen-seed.json. Replies are {"result": ...}; errors are an HTTP 4xx with a short
 * message. Printing a label is a log line, the printer being a device.
 * Start: mvn -q compile exec:java -Dexec.mainClass=server.MovimentoAlmacenServer -Dexec.args=8080
 */
public class MovimentoAlmacenServer {

    static class Pedido {
        Integer idPedido;
        Integer nrPedido;
        Integer cdEmpresa;
        String cdUnidadeMedida;
    }

    static class Movimento {
        Integer cdEmpresa;
        MovimentoAlmacenView view;
        List<MovimentoAlmacenVolumeView> volumes = new ArrayList<>();
    }

    static class Store {
        int nextId;
        List<MovimentoAlmacenIndiceEconomicoView> indicesEconomicos;
        List<MovimentoAlmacenUnidadeMedidaView> unidadesMedidas;
        List<MovimentoAlmacenTipoRomaneioView> tiposRomaneios;
        Map<Integer, String> representantes;
        List<Pedido> pedidos;
        List<Movimento> movimentos;
        /** stock volumes by barcode */
        Map<String, MovimentoAlmaceVolumeScanResultView> volumes;
        /** by "cdEmpresa/cdPrograma" */
        Map<String, List<MovimentoAlmacenSugestaoOperacaoEstoqueView>> sugestoes;
    }

    static class HttpError extends RuntimeException {
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static final String ROOT = "/movimentoalmacen/";
    private static final Gson GSON = new Gson();

    private final Store store;

    private MovimentoAlmacenServer(Store store) {
        this.store = store;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Serving http://localhost:" + server.getAddress().getPort() + "/");
    }

    /** Starts a server with a fresh store on the port; 0 takes a free one. */
    public static HttpServer start(int port) throws IOException {
        Store store;
        try (Reader seed = new InputStreamReader(MovimentoAlmacenServer.class.getResourceAsStream("movimentoalmacen-seed.json"), StandardCharsets.UTF_8)) {
            store = GSON.fromJson(seed, Store.class);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext(ROOT, new MovimentoAlmacenServer(store)::handle);
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        // Splits the path after the root, e.g. /movimentoalmacen/sugestoesoperacoesestoques/5/ABC
        // gives ["sugestoesoperacoesestoques", "5", "ABC"], while /movimentoalmacen/12 gives
        // ["12"] and falls to get's default case.
        String[] path = exchange.getRequestURI().getPath().substring(ROOT.length()).split("/");
        try {
            Object result = "POST".equals(exchange.getRequestMethod()) ? post(path[0], exchange) : get(path);
            reply(exchange, 200, "application/json", GSON.toJson(Collections.singletonMap("result", result)));
        } catch (HttpError e) {
            reply(exchange, e.status, "text/plain", e.getMessage());
        } catch (IllegalArgumentException e) {
            // A non-numeric id makes Integer.valueOf throw NumberFormatException, a subclass of
            // IllegalArgumentException, so it is answered here as a 400.
            reply(exchange, 400, "text/plain", "Requisição inválida: " + e.getMessage());
        }
    }

    private Object get(String[] path) {
        switch (path[0]) {
            case "volumes":
                return volumeList(movimento(Integer.valueOf(path[1])));
            case "representante":
                return find(store.representantes.entrySet(), r -> r.getKey().equals(Integer.valueOf(path[1])), 404, "Representante " + path[1] + " não encontrado").getValue();
            case "volumeRemove":
                return volumeRemove(Integer.valueOf(path[1]));
            case "indiceseconomicos":
                return store.indicesEconomicos;
            case "unidadesmedidas":
                return store.unidadesMedidas;
            case "tiposromaneios":
                return store.tiposRomaneios;
            case "sugestoesoperacoesestoques":
                return store.sugestoes.getOrDefault(path[1] + "/" + path[2], new ArrayList<>());
            default:
                return view(movimento(Integer.valueOf(path[0])));
        }
    }

    private Object post(String action, HttpExchange exchange) throws IOException {
        try (Reader body = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            switch (action) {
                case "pedido":
                    return pedido(GSON.fromJson(body, MovimentoAlmacenPedidoDTO.class));
                case "retomarPedido":
                    return retomarPedido(GSON.fromJson(body, MovimentoAlmacenPedidoDTO.class));
                case "volumeScan":
                    return volumeScan(GSON.fromJson(body, MovimentoAlmacenVolumeScanDTO.class));
                case "volumeSelected":
                    return volumeSelected(GSON.fromJson(body, MovimentoAlmacenVolumeDTO.class));
                case "volumeFinish":
                    return volumeFinish(GSON.fromJson(body, MovimentoAlmacenFinishDTO.class));
                case "createPacking":
                    return createPacking(GSON.fromJson(body, MovimentoAlmacenFinishDTO.class));
                default:
                    throw new HttpError(404, "Operação " + action + " não encontrada");
            }
        }
    }

    private Integer pedido(MovimentoAlmacenPedidoDTO dto) {
        find(store.indicesEconomicos, i -> i.getIdIndiceEconomico().equals(dto.getIdIndiceEconomico()), 400, "Índice econômico desconhecido");
        MovimentoAlmacenUnidadeMedidaView unidade = find(store.unidadesMedidas, u -> u.getIdUnidadeMedida().equals(dto.getIdUnidadeMedida()), 400, "Unidade de medida desconhecida");
        find(store.representantes.keySet(), cd -> cd.equals(dto.getCdRepresentante()), 400, "Representante desconhecido");
        return newMovimento(dto.getCdEmpresa(), unidade.getCdUnidadeMedida(), null).view.getId();
    }

    private Integer retomarPedido(MovimentoAlmacenPedidoDTO dto) {
        Pedido pedido = find(store.pedidos, p -> p.nrPedido.equals(dto.getNrPedido()) && p.cdEmpresa.equals(dto.getCdEmpresa()), 404, "Pedido " + dto.getNrPedido() + " não encontrado");
        // Reuses a movement already linked to the order's id, so resuming the same order twice
        // returns the same movement id, and only the first call creates one.
        return store.movimentos.stream()
                .filter(m -> pedido.idPedido.equals(m.view.getIdPedido()))
                .findFirst()
                .orElseGet(() -> newMovimento(pedido.cdEmpresa, pedido.cdUnidadeMedida, pedido))
                .view.getId();
    }

    private MovimentoAlmaceVolumeScanResultView volumeScan(MovimentoAlmacenVolumeScanDTO dto) {
        MovimentoAlmaceVolumeScanResultView volume = store.volumes.get(dto.getTxBarcode());
        // A barcode that exists but belongs to another company is answered as not found, just like
        // an unknown barcode.
        if (volume == null || !volume.getCdEmpresa().equals(dto.getCdEmpresa())) {
            throw new HttpError(404, "Volume " + dto.getTxBarcode() + " não encontrado");
        }
        return volume;
    }

    private Integer volumeSelected(MovimentoAlmacenVolumeDTO dto) {
        Movimento movimento = movimento(dto.getIdMovimentoAlmacen());
        MovimentoAlmaceVolumeScanResultView stock = find(store.volumes.values(), v -> v.getIdVolume().equals(dto.getIdVolume()), 404, "Volume " + dto.getIdVolume() + " não encontrado");
        MovimentoAlmacenVolumeView volume = new MovimentoAlmacenVolumeView();
        volume.setIdMovimentoAlmacenVolumeApp(store.nextId++);
        volume.setIdVolume(stock.getIdVolume());
        volume.setNrVolume(stock.getNrVolume());
        volume.setNrAno(stock.getNrAno());
        volume.setQtde(dto.getQtde());
        volume.setQtdeGerencial(dto.getQtdeGerencial());
        volume.setCdUnidadeMedida(stock.getCdUnidadeMedida());
        volume.setCdUnidadeMedidaGer(stock.getCdUnidadeMedidaGer());
        movimento.volumes.add(volume);
        movimento.view.setCdUnidadeMedidaGer(stock.getCdUnidadeMedidaGer());
        System.out.println("Etiqueta do volume " + stock.getNrVolume() + "/" + stock.getNrAno() + " impressa na impressora " + dto.getPrinterID());
        return volume.getIdMovimentoAlmacenVolumeApp();
    }

    private MovimentoAlmacenVolumeListView volumeRemove(Integer idMovimentoAlmacenVolumeApp) {
        for (Movimento movimento : store.movimentos) {
            if (movimento.volumes.removeIf(v -> v.getIdMovimentoAlmacenVolumeApp().equals(idMovimentoAlmacenVolumeApp))) {
                return volumeList(movimento);
            }
        }
        throw new HttpError(404, "Volume " + idMovimentoAlmacenVolumeApp + " não encontrado");
    }

    private MovimentoAlmacenView volumeFinish(MovimentoAlmacenFinishDTO dto) {
        Movimento movimento = movimento(dto.getIdMovimentoAlmacen());
        if (movimento.view.getIdPedido() == null) {
            Pedido pedido = new Pedido();
            // Id and number take two successive counter values, e.g. nextId 7 gives idPedido 7 and
            // nrPedido 8 and leaves 9.
            pedido.idPedido = store.nextId++;
            pedido.nrPedido = store.nextId++;
            pedido.cdEmpresa = movimento.cdEmpresa;
            pedido.cdUnidadeMedida = movimento.view.getCdUnidadeMedida();
            store.pedidos.add(pedido);
            movimento.view.setIdPedido(pedido.idPedido);
            movimento.view.setNrPedido(pedido.nrPedido);
        }
        movimento.view.setState(MovimentoAlmacenState.PEDIDO_VOLUME);
        return view(movimento);
    }

    private MovimentoAlmacenView createPacking(MovimentoAlmacenFinishDTO dto) {
        Movimento movimento = movimento(dto.getIdMovimentoAlmacen());
        find(store.tiposRomaneios, t -> t.getIdTipoRomaneio().equals(dto.getIdTipoRomaneio()), 400, "Tipo de romaneio não informado ou desconhecido");
        movimento.view.setIdRomaneio(store.nextId++);
        movimento.view.setNrRomaneio(store.nextId++);
        movimento.view.setState(MovimentoAlmacenState.CARREGAMENTO);
        return view(movimento);
    }

    private Movimento newMovimento(Integer cdEmpresa, String cdUnidadeMedida, Pedido pedido) {
        Movimento movimento = new Movimento();
        movimento.cdEmpresa = cdEmpresa;
        movimento.view = new MovimentoAlmacenView();
        movimento.view.setId(store.nextId++);
        movimento.view.setState(MovimentoAlmacenState.CRIADO);
        movimento.view.setCdUnidadeMedida(cdUnidadeMedida);
        if (pedido != null) {
            movimento.view.setIdPedido(pedido.idPedido);
            movimento.view.setNrPedido(pedido.nrPedido);
        }
        store.movimentos.add(movimento);
        return movimento;
    }

    private Movimento movimento(Integer id) {
        return find(store.movimentos, m -> m.view.getId().equals(id), 404, "Movimento " + id + " não encontrado");
    }

    private MovimentoAlmacenView view(Movimento movimento) {
        // Totals are summed afresh from the volume lines on each call and written into the stored
        // view, e.g. lines of 2.5 and 1.5 give qtde 4.0.
        double qtde = 0;
        double qtdeGer = 0;
        for (MovimentoAlmacenVolumeView volume : movimento.volumes) {
            qtde += volume.getQtde();
            qtdeGer += volume.getQtdeGerencial();
        }
        movimento.view.setQtde(qtde);
        movimento.view.setQtdeGer(qtdeGer);
        return movimento.view;
    }

    private MovimentoAlmacenVolumeListView volumeList(Movimento movimento) {
        MovimentoAlmacenVolumeListView list = new MovimentoAlmacenVolumeListView();
        list.setId(movimento.view.getId());
        list.setNrPedido(movimento.view.getNrPedido());
        list.setVolumes(movimento.volumes);
        return list;
    }

    private static <T> T find(Collection<T> items, Predicate<T> match, int status, String message) {
        return items.stream().filter(match).findFirst().orElseThrow(() -> new HttpError(status, message));
    }

    private static void reply(HttpExchange exchange, int status, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
