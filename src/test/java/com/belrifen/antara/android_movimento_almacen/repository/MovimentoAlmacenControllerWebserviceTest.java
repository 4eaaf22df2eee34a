/*
 * Calls the suggestions endpoint directly through a Retrofit service built by ServiceFactory, with
 * no screen involved. Companies 1 and 2 get different lists for the same program code, and an
 * unknown code gets an empty list. The server runs on a free port and is stopped in finally, even
 * when an assertion fails.
 */
package com.belrifen.antara.android_movimento_almacen.repository;

import static org.junit.Assert.assertEquals;

import antara.systemhaus.com.base.request.retrofit.RequestResult;
import antara.systemhaus.com.base.request.retrofit.ServiceFactory;

import com.belrifen.antara.android_movimento_almacen.domain.MovimentoAlmacenSugestaoOperacaoEstoqueView;
import com.sun.net.httpserver.HttpServer;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.MovimentoAlmacenServer;

/**
 * The stock-operation suggestions of a company and program code.
 */
@RunWith(RobolectricTestRunner.class)
public class MovimentoAlmacenControllerWebserviceTest {

    @Test
    public void eachCompanyGetsItsOwnSuggestions() throws Exception {
        HttpServer server = MovimentoAlmacenServer.start(0);
        try {
            MovimentoAlmacenControllerWebservice service = ServiceFactory.get("http://localhost:" + server.getAddress().getPort() + "/")
                    .create(MovimentoAlmacenControllerWebservice.class);
            // execute() is synchronous and runs on the test thread, so no looper idling is needed,
            // unlike the screen tests.
            assertEquals(Arrays.asList("Entrada por produção", "Transferência entre depósitos"), names(service.getSugestoesOperacoesEstoques(1, "Z192").execute().body()));
            assertEquals(Arrays.asList("Devolução de cliente"), names(service.getSugestoesOperacoesEstoques(2, "Z192").execute().body()));
            // An unknown program code gives an empty list rather than an error reply.
            assertEquals(Arrays.asList(), names(service.getSugestoesOperacoesEstoques(1, "Z999").execute().body()));
        } finally {
            server.stop(0);
        }
    }

    private static List<String> names(RequestResult<List<MovimentoAlmacenSugestaoOperacaoEstoqueView>> result) {
        // Each suggestion is compared through its toString(); a null body or result would make
        // this throw NullPointerException.
        return result.getResult().stream().map(MovimentoAlmacenSugestaoOperacaoEstoqueView::toString).collect(Collectors.toList());
    }
}
