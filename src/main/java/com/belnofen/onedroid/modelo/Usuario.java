/*
 * Plain holder for five string fields (id, usuario, funcao, idEmpresa, token), filled either all
 * at once through the full constructor or one by one after the no-arg constructor.
 */
package com.belnofen.onedroid.modelo;

public class Usuario {

    private String id;
    private String usuario;
    private String funcao;
    private String idEmpresa;
    private String token;

    /**
     * Arguments are stored in declaration order without checks; since all are String, passing them
     * in a different order silently swaps fields.
     */
    public Usuario(String id, String usuario, String funcao, String idEmpresa, String token) {
        this.id = id;
        this.usuario = usuario;
        this.funcao = funcao;
        this.idEmpresa = idEmpresa;
        this.token = token;
    }

    /**
     * Leaves every field null until a setter runs.
     */
    public Usuario() {
    }

    @Override
    public String toString() {
        // Prints all five fields, each quoted, with a null field appearing as null.
        return "Usuario{" +
                "id='" + id + '\'' +
                ", usuario='" + usuario + '\'' +
                ", funcao='" + funcao + '\'' +
                ", idEmpresa='" + idEmpresa + '\'' +
                ", token='" + token + '\'' +
                '}';
    }

    public String getFuncao() {
        return funcao;
    }

    public String getId() {
        return id;
    }

    public String getIdEmpresa() {
        return idEmpresa;
    }

    public String getToken() {
        return token;
    }

    public String getUsuario() {
        return usuario;
    }

    public void setFuncao(String funcao) {
        this.funcao = funcao;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdEmpresa(String idEmpresa) {
        this.idEmpresa = idEmpresa;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }
}
