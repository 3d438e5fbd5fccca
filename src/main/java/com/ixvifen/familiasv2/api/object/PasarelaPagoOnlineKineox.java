/*
 * Gateway data: a URL, success and failure URLs, an order id and an int transaction id.
 */
package com.ixvifen.familiasv2.api.object;

public class PasarelaPagoOnlineKineox {

    public String Url;
    public String UrlOk;
    public String UrlKo;
    public String PedidoId;
    public int TransaccionId;
}
