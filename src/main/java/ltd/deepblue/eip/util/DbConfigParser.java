/*
 * Reads the Db elements of the bundled asset OfflineDataBaseConfig.xml and collects the Sql
 * statements of every Db whose version is above the given one, in document order. The returned
 * DbVersionInfo holds in DbVersion the version of the last qualifying Db met in the file, and Sqls
 * accumulates the statements of all qualifying entries. Errors from opening, parsing or number
 * conversion propagate to the caller.
 */
package ltd.deepblue.eip.util;

import base.util.log.Logger;

import android.content.Context;
import android.text.TextUtils;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import ltd.deepblue.eip.http.model.enums.DbVersionInfo;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DbConfigParser {
    public static DbVersionInfo parseDbVersionInfo(Context context,int Dbversion) throws Exception {
        DbVersionInfo dbVersionInfo=new DbVersionInfo();
        DocumentBuilderFactory documentBuilderFactory=DocumentBuilderFactory.newInstance();
        DocumentBuilder documentBuilder=documentBuilderFactory.newDocumentBuilder();
        Document document=documentBuilder.parse( context.getAssets()
                .open("OfflineDataBaseConfig.xml") );
        NodeList dbNodes=document.getElementsByTagName("Db");
        for (int i = 0; i < dbNodes.getLength(); i++) {
            Node newNode=dbNodes.item(i);
            // The version is read from the element's first attribute, whatever its name. A Db
            // whose attribute value is empty is skipped.
            if(!TextUtils.isEmpty(newNode.getAttributes().item(0).getNodeValue())){
                int dbVersion=Integer.valueOf(newNode.getAttributes().item(0).getNodeValue());
                // Example: with Dbversion 3 and entries 4 then 5, both contribute their statements
                // and DbVersion ends as 5. An entry equal to 3 is skipped.
                if(dbVersion>Dbversion) {
                    dbVersionInfo.DbVersion=dbVersion;
                    Logger.log("XmlUtils",dbVersion);
                    NodeList nodes = newNode.getChildNodes();//获取Db下的子节点
                    for (int j = 0; j < nodes.getLength(); j++) {
                        Node node1=nodes.item(j);
                        if ("Sql".equals(node1.getNodeName())) {
                            String sql=node1.getTextContent();

                            // Empty Sql text is not added, though it is still logged below.
                            if(!TextUtils.isEmpty(sql)) {
                                dbVersionInfo.Sqls.add(sql);
                            }
                            Logger.log("XmlUtils",sql);
                        }

                    }
                }
            }
        }
        return dbVersionInfo;

    }
}
