/*
 * Tests ForgeClassTransformer by building small class files with ASM, running transform on them
 * and listing the method calls left in their one method. RenderHook names its target class, a
 * method under three names and a descriptor by class names, and redirects only renderQuads calls
 * to hooks/Hook. The tests check that the target is found under each naming of class, method and
 * descriptor, and that any other input comes back as the same array.
 */
package com.dranonor.minecraft.forge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import com.dranonor.minecraft.forge.coremod.ForgeClassTransformer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;

public class TransformerTest {

    /** Sends RenderItem.renderModel's calls of renderQuads to a hook. */
    static class RenderHook extends ForgeClassTransformer {
        @Override
        protected Name getTargetClassName() {
            return ClassNames.RENDER_ITEM.name;
        }

        @Override
        protected MethodSignature getTargetMethodSignature() {
            // The descriptor is given as class names; both the full descriptor and the short one
            // used in the tests match it.
            return new MethodSignature(new MethodName("renderModel", "a", "func_191961_a"),
                    new Descriptor(ClassNames.IBAKED_MODEL.name, ClassNames.ITEM_STACK.name));
        }

        @Override
        protected boolean transformInstructNode(MethodNode methodNode, MethodInsnNode instructNode) {
            // Other calls such as renderEffect are left alone; only the owner changes, so name and
            // descriptor stay the same.
            if (!instructNode.name.equals("renderQuads"))
                return false;
            instructNode.owner = "hooks/Hook";
            return true;
        }
    }

    /**
     * Builds a public class with one static method that calls renderQuads and then renderEffect on
     * render/Renderer and returns. COMPUTE_MAXS works out the stack sizes, so visitMaxs takes
     * zeros.
     */
    private static byte[] renderItem(String internalName, String method, String descriptor) {
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        writer.visit(Opcodes.V1_8, Opcodes.ACC_PUBLIC, internalName, null, "java/lang/Object", null);
        MethodVisitor code = writer.visitMethod(Opcodes.ACC_PUBLIC | Opcodes.ACC_STATIC, method, descriptor, null, null);
        code.visitCode();
        code.visitMethodInsn(Opcodes.INVOKESTATIC, "render/Renderer", "renderQuads", "()V", false);
        code.visitMethodInsn(Opcodes.INVOKESTATIC, "render/Renderer", "renderEffect", "()V", false);
        code.visitInsn(Opcodes.RETURN);
        code.visitMaxs(0, 0);
        code.visitEnd();
        writer.visitEnd();
        return writer.toByteArray();
    }

    private static List<String> calls(ForgeClassTransformer transformer, byte[] bytes) {
        List<String> calls = new ArrayList<>();
        // getClassNode parses the bytes; methods.get(0) is the only method because renderItem
        // writes no constructor.
        ClassNode node = transformer.getClassNode(bytes);
        for (AbstractInsnNode instruction : node.methods.get(0).instructions.toArray())
            if (instruction instanceof MethodInsnNode)
                calls.add(((MethodInsnNode) instruction).owner + "." + ((MethodInsnNode) instruction).name);
        return calls;
    }

    @Test
    public void targetMethodCallsArePatchedUnderPlainAndObfuscatedNames() {
        RenderHook transformer = new RenderHook();
        String[] patched = { "hooks/Hook.renderQuads", "render/Renderer.renderEffect" };
        String plainDescriptor = "(Lnet/minecraft/client/renderer/block/model/IBakedModel;Lnet/minecraft/item/ItemStack;)V";
        // Full class name, full method name and full descriptor.
        byte[] plain = renderItem("net/minecraft/client/renderer/RenderItem", "renderModel", plainDescriptor);
        String name = "net.minecraft.client.renderer.RenderItem";
        assertArrayEquals(patched, calls(transformer, transformer.transform(name, name, plain)).toArray());
        // Short class name with the full transformed name, and the short method name and
        // descriptor.
        byte[] obfuscated = renderItem("bvh", "a", "(Lcbh;Lafj;)V");
        assertArrayEquals(patched, calls(transformer, transformer.transform("bvh", name, obfuscated)).toArray());
        // Short class name as both names, with the third method name and the full descriptor.
        byte[] srg = renderItem("bvh", "func_191961_a", plainDescriptor);
        assertArrayEquals(patched, calls(transformer, transformer.transform("bvh", "bvh", srg)).toArray());
    }

    @Test
    public void otherClassesAndSignaturesPassUnchanged() {
        RenderHook transformer = new RenderHook();
        byte[] otherClass = renderItem("bvi", "a", "(Lcbh;Lafj;)V");
        // The transformed name is another class, so nothing matches and the input array itself is
        // returned.
        assertSame(otherClass, transformer.transform("bvi", "net.minecraft.client.renderer.RenderManager", otherClass));
        byte[] otherDescriptor = renderItem("bvh", "a", "(Lafj;Lcbh;)V");
        // The same argument types in swapped order do not match the descriptor.
        assertSame(otherDescriptor, transformer.transform("bvh", "bvh", otherDescriptor));
        byte[] otherMethod = renderItem("bvh", "b", "(Lcbh;Lafj;)V");
        // Method name b is none of the three target names.
        assertSame(otherMethod, transformer.transform("bvh", "bvh", otherMethod));
    }

}
