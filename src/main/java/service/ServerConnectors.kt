package service

import app.printing.KeyStoreFileBuilder
import io.ktor.server.engine.ApplicationEngine
import io.ktor.server.engine.connector
import io.ktor.server.engine.sslConnector
import java.io.File
import java.security.KeyStore
import mk.ebar.management.services.PosService

/** The LAN server's plain port (the sync URL's cert_port). */
const val SERVER_PORT = 9112

/** The LAN server's TLS port, the sync URL's own (wss): other terminals find the POS on it (GET /device). */
const val SECURE_SERVER_PORT = 9102

/** The POS's two connectors: HTTPS on 9102 with the key store saved in keyFile, plain HTTP on 9112. */
fun ApplicationEngine.Configuration.configureConnectors(service: PosService, keyStore: KeyStore, keyFile: File) {
    connector {
        port = SERVER_PORT
    }
    sslConnector(
        keyStore,
        service.keyStoreName,
        { service.keyStorePassword.toCharArray() },
        { service.keyStorePassword.toCharArray() }
    ) {
        port = SECURE_SERVER_PORT
        keyStorePath = keyFile
    }
}

/** A new self-signed key store for the POS's addresses, saved to keyFile. */
fun createServerKeyStore(service: PosService, ips: List<String>, keyFile: File): KeyStore =
    KeyStoreFileBuilder(service, ips, lazyOf(keyFile)).invoke()
