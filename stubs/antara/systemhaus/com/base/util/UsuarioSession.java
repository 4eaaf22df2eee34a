package antara.systemhaus.com.base.util;

/**
 * Replaces the maker's base library (not available): the logged-in user, company and label
 * printer, filled by the login and cleared by logOut.
 */
public class UsuarioSession {

    private static final UsuarioSession INSTANCE = new UsuarioSession();

    private String userName;
    private Integer cdEmpresaLogada;
    private String printerId;

    public static UsuarioSession getInstance() {
        return INSTANCE;
    }

    public void logIn(String userName, Integer cdEmpresaLogada, String printerId) {
        this.userName = userName;
        this.cdEmpresaLogada = cdEmpresaLogada;
        this.printerId = printerId;
    }

    public void logOut() {
        logIn(null, null, null);
    }

    public String getUserName() {
        return userName;
    }

    public Integer getCdEmpresaLogada() {
        return cdEmpresaLogada;
    }

    public String getPrinterId() {
        return printerId;
    }
}
