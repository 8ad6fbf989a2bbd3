package app.entity;

import app.crawl.io.Md5Utils;

/**
 * Names one crawl: the platform (path) and the account on it (query). The crawl engine keys its
 * saved user parameters and cache files by this pair.
 */
public class SignedParams {
    public String path;
    public String query;

    public SignedParams() {
    }

    public SignedParams(String path, String query) {
        this.path = path;
        this.query = query;
    }

    /** Key of the pair: the MD5 of "path_query". */
    public String sign() {
        return Md5Utils.INSTANCE.getMD5(path + "_" + query);
    }

    @Override
    public String toString() {
        return "SignedParams{path=" + path + ", query=" + query + "}";
    }
}
