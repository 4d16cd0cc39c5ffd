/*
 * Joins ResultSource and ContainerSourced and adds getters for a Message, a TypeTable, a NameTable
 * and a ServiceContract.
 */
package app.binding;

import descriptors.ContainerSourced;
import descriptors.ResultSource;
import protocol.Message;
import tables.NameTable;
import tables.TypeTable;

public interface ViewContract extends ResultSource, ContainerSourced {
    Message getMessage();

    TypeTable getTypeTable();

    NameTable getNameTable();

    ServiceContract getServiceContract();
}
