package com.belnofen.onedroid.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.belnofen.onedroid.modelo.Atk;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BD {

    private static String BANCO = "OneDroid";

    public static void armazenarAtk(String keyLinkedList, String atk, Context c) {
        try {
            // Obtém as preferências compartilhadas
            SharedPreferences prefs = c.getSharedPreferences(
                    BANCO, Context.MODE_PRIVATE);
            // Obtém o editor de preferências compartilhadas
            SharedPreferences.Editor editor = prefs.edit();

            // Obtém a lista atual de atks
            List<String> atks = obterAtks(keyLinkedList, c);
            // Reads the whole stored list first, so an append costs one full read and one full
            // rewrite of the key; two concurrent calls can each read the old list and the later
            // commit drops the other's entry.
            Log.i("ONEDROID", "ATKS RECUPERADAS-> " + atks.size());

            // Adiciona a nova atk à lista
            atks.add(atk);

            // Cria o JSON Array a partir da lista atualizada
            JSONArray jsonArray = new JSONArray();
            // Each entry is wrapped as an object under "chave" so the layout matches what
            // obterAtks and obterAtksOb read back; changing the key name orphans lists already
            // saved.
            for (String atk_nova : atks) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("chave", atk_nova);
                jsonArray.put(jsonObject);
            }

            // Armazena a nova lista de atks nas preferências
            editor.putString(keyLinkedList, jsonArray.toString());
            // commit writes synchronously and blocks the calling thread until the preferences file
            // is written.
            editor.commit();
        } catch (Exception erro) {
            // Any failure leaves the stored list unchanged, because nothing is committed before
            // this point.
            Log.e("ONEDROID", erro.getMessage());
        }
    }

    public static void apagarAtks(String keyLinkedList, Context c) {
        // Obtém as preferências compartilhadas
        SharedPreferences prefs = c.getSharedPreferences(
                BANCO, Context.MODE_PRIVATE);
        // Obtém o editor de preferências compartilhadas
        SharedPreferences.Editor editor = prefs.edit();

        // Remove a lista de atks das preferências
        editor.remove(keyLinkedList);
        editor.commit();
    }

    /**
     * Removes every stored entry whose decoded "atk" parameter equals a.getAtk(), so duplicates
     * with the same value are all dropped together.
     */
    public static void apagarAtk(Atk a, Context c, String keyLinkedList) {
        try {
            // Obtém as preferências compartilhadas
            SharedPreferences prefs = c.getSharedPreferences(
                    BANCO, Context.MODE_PRIVATE);
            // Obtém o editor de preferências compartilhadas
            SharedPreferences.Editor editor = prefs.edit();

            // Obtém a lista atual de atks
            List<String> atks = obterAtks(keyLinkedList, c);
            Log.i("ONEDROID", "ATKS RECUPERADAS-> " + atks.size());

            // Cria uma nova lista sem a atk a ser excluída
            JSONArray jsonArray = new JSONArray();
            for (String configStr : atks) {
                // Each stored string is parsed as a deep link; if consumirDeep returns null or the
                // query lacks the parameter, the exception aborts the whole removal and nothing is
                // committed.
                Atk atk = new Atk(FUNCOES.consumirDeep(configStr));
                if (!(a.getAtk().equals(atk.getAtk()))) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("chave", configStr);
                    jsonArray.put(jsonObject);
                }
            }

            // Armazena a lista de atks atualizada nas preferências
            editor.putString(keyLinkedList, jsonArray.toString());

            // Se a lista estiver vazia, remova as preferências
            if (jsonArray.length() == 0) {
                // Removing the key after putString in the same editor leaves no key at all, so
                // obterAtks later sees null rather than an empty "[]".
                editor.remove(keyLinkedList);
            }

            // Confirma as alterações
            editor.commit();
        } catch (Exception erro) {
            Log.e("ONEDROID", erro.getMessage());
        }
    }

    /**
     * Never returns null: a missing key or malformed JSON yields an empty or partial list, with
     * the parse error only logged.
     */
    public static List<String> obterAtks(String keyLinkedList, Context c) {
        List<String> atks = new LinkedList<>();
        try {
            // Obtém as preferências compartilhadas
            SharedPreferences prefs = c.getSharedPreferences(
                    BANCO, Context.MODE_PRIVATE);
            // Obtém a string de JSON Array da lista de atks
            String jsonStr = prefs.getString(keyLinkedList, null);
            if (jsonStr != null) {
                JSONArray jsonArray = new JSONArray(jsonStr);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String configStr = jsonObject.getString("chave");
                    atks.add(configStr);
                }
            }
        } catch (Exception erro) {
            Log.e("ONEDROID", erro.toString());
        }
        return atks;
    }

    /**
     * Same storage read as obterAtks, but decodes each entry into an Atk; a failure on one entry
     * stops the loop and returns only the entries decoded before it.
     */
    public static List<Atk> obterAtksOb(String keyLinkedList, Context c) {

        List<Atk> atks = new LinkedList<>();
        try {
            // Obtém as preferências compartilhadas
            SharedPreferences prefs = c.getSharedPreferences(
                    BANCO, Context.MODE_PRIVATE);
            // Obtém a string de JSON Array da lista de atks
            String jsonStr = prefs.getString(keyLinkedList, null);
            if (jsonStr != null) {
                JSONArray jsonArray = new JSONArray(jsonStr);

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String configStr = jsonObject.getString("chave");
                    atks.add(new Atk(FUNCOES.consumirDeep(configStr)));
                }
            }
        } catch (Exception erro) {
            Log.e("ONEDROID", erro.toString());
        }
        return atks;
    }

    /**
     * Limpar todos os dados armazenados em preferências compartilhadas.
     *
     * @param c O contexto da aplicação.
     */
    public static void limparTodosOsDados(Context c) {
        try {
            SharedPreferences.Editor editor = c.getSharedPreferences(
                    BANCO, Context.MODE_PRIVATE).edit();
            editor.clear();
            // apply writes asynchronously, unlike the commit used by the other writers, so a read
            // right after may still hit the old file contents while the in-memory map is already
            // empty.
            editor.apply();
        } catch (Exception erro) {
            Log.e("ONEDROID", erro.toString());
        }
    }
}
